/*
 * Routes a click on the install-success screen's recommend title through the click aspect. onClick
 * builds a join point for the click and packs itself, the view and that join point into an
 * AdGotoClickAdvice. It hands the closure to TaskExecutor.aroundOnClick, and running the closure
 * reaches onAdClick. The join-point description is built once per class load and shared by every
 * instance.
 */
package app.splits.fragment;

import android.view.View;

import com.dalbera.android.bean.ad.AdBean;

import app.aspect.TaskExecutor;
import app.request.api.GameInfoAreaRequest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ApkInstallSucAdClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart;
    public final ApkInstallSucFragment fragment;

    static {
        initJoinPoint();
    }

    public ApkInstallSucAdClickListener(ApkInstallSucFragment apkInstallSucFragment) {
        this.fragment = apkInstallSucFragment;
    }

    private static void initJoinPoint() {
        Factory factory;
        staticPart = (factory = new Factory("ApkInstallSucFragment.java", ApkInstallSucAdClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.lib.splits.fragment.ApkInstallSucFragment$1", "android.view.View",
                "v", "", "void"), 50);
    }

    public static final void onAdClick(ApkInstallSucAdClickListener listener, View view, JoinPoint joinPoint) {
        // The ad comes from the static GameInfoAreaRequest.getAdBean(), not from the fragment; the
        // fragment only supplies the activity used to open it.
        AdBean.checkAndGoto(ApkInstallSucFragment.getActivityForAd(listener.fragment), GameInfoAreaRequest.getAdBean());
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            TaskExecutor executor = TaskExecutor.aspectOf();
            // Order matters: AdGotoClickAdvice.run casts state[0], [1] and [2] back to listener,
            // View and JoinPoint.
            Object[] state = {this, view, joinPoint};
            executor.aroundOnClick(new AdGotoClickAdvice(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the caught Throwable unchanged. Erasure makes the cast to T unchecked, so a checked
     * exception can leave onClick, which cannot declare it; the return type only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
