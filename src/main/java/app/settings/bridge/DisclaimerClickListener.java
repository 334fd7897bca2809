/*
 * Handles the disclaimer row on the about screen. onClick wraps the click in an
 * AboutDisclaimerCall closure for TaskExecutor.aroundOnClick, whose run calls invokeDisclaimer to
 * open the disclaimer page.
 */
package app.settings.bridge;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DisclaimerClickListener implements View.OnClickListener {
    private final AboutFragment fragment;

    public DisclaimerClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // The closure state order, listener, view, join point, must match the casts in
            // AboutDisclaimerCall.run.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            TaskExecutor.getInstance().aroundOnClick(new AboutDisclaimerCall(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static JoinPoint.StaticPart staticPart;

    // Static join point describing this onClick execution
    static {
        Factory factory = new Factory("AboutFragment.java", DisclaimerClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.fragment.AboutFragment$3", "android.view.View", "v", "", "void"), 51);
    }

    public static final void invokeDisclaimer(DisclaimerClickListener receiver, View view, JoinPoint joint) {
        receiver.fragment.openDisclaimer();
    }

    /**
     * T becomes RuntimeException at the call site, so a checked Throwable leaves onClick
     * unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
