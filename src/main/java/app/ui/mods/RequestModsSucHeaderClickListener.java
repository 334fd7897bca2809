/*
 * Click listener for the header title that routes each click through TaskExecutor's around advice.
 * onClick wraps itself, the view and a join point built from the class-initialized static part in
 * a RequestModsSucHeaderClickCall. When the advice proceeds, handleClick reads the header
 * fragment's state through its static accessors and picks where to go.
 */
package app.ui.mods;

import android.view.View;

import com.dalbera.android.bean.ad.AdBean;

import app.aspect.TaskExecutor;
import app.request.api.GameInfoAreaRequest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RequestModsSucHeaderClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    public final RequestModsSucHeaderFragment fragment;

    static {
        initStaticParts();
    }

    public RequestModsSucHeaderClickListener(RequestModsSucHeaderFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RequestModsSucHeaderFragment.java", RequestModsSucHeaderClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.mods.RequestModsSucHeaderFragment$1", "android.view.View", "v", "", "void"), 32);
    }

    public static final void handleClick(RequestModsSucHeaderClickListener requestModsSucHeaderClickListener, View view, JoinPoint joinPoint) throws Throwable {
        // When the success flag is true the recommend list opens for the stored package through
        // the login-checked oa; otherwise the ad bean from GameInfoAreaRequest goes to
        // AdBean.checkAndGoto. The flag is whatever setOptionChecked last stored, false if it
        // never ran.
        if (RequestModsSucHeaderFragment.accessSuccess(requestModsSucHeaderClickListener.fragment)) {
            RecommendModsListFragment.oa(RequestModsSucHeaderFragment.accessActivity(requestModsSucHeaderClickListener.fragment), RequestModsSucHeaderFragment.accessPackageName(requestModsSucHeaderClickListener.fragment));
        } else {
            AdBean.checkAndGoto(RequestModsSucHeaderFragment.accessAdActivity(requestModsSucHeaderClickListener.fragment), GameInfoAreaRequest.getAdBean());
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // State order must match the casts in RequestModsSucHeaderClickCall.run.
            TaskExecutor.getInstance().aroundOnClick(new RequestModsSucHeaderClickCall(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
