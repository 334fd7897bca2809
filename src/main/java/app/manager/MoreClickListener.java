/*
 * Opens the fragment's more popup under the tapped view, with the tap going through the
 * TaskExecutor aspect first. The static part is created once at class load. Each onClick creates a
 * join point, bundles it with the listener and the view in a MoreClickInvoker, and gives that
 * closure to aroundOnClick.
 */
package app.manager;

import android.view.View;

import app.aspect.TaskExecutor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MoreClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart;
    public final VSFragment fragment;

    static {
        initJoinPoints();
    }

    public MoreClickListener(VSFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory;
        joinPointStaticPart = (factory = new Factory("VSFragment.java", MoreClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.VSFragment$3", "android.view.View", "v", "",
                "void"), 254);
    }

    public static final void handleClick(MoreClickListener listener, View view, JoinPoint joinPoint) {
        // The tapped view is passed on as the popup's anchor, so showAsDropDown places the menu
        // directly below it.
        VSFragment.onMoreClick(listener.fragment, view);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            TaskExecutor.aspectOf().aroundOnClick(new MoreClickInvoker(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
