/*
 * Handles the privacy row on the about screen. onClick wraps the click in an AboutPrivacyCall
 * closure for TaskExecutor.aroundOnClick, whose run calls invokePrivacy to open the privacy page.
 */
package app.settings.bridge;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PrivacyClickListener implements View.OnClickListener {
    private final AboutFragment fragment;

    public PrivacyClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            // The state array is ordered listener, view, join point, matching the casts in
            // AboutPrivacyCall.run.
            TaskExecutor.getInstance().aroundOnClick(new AboutPrivacyCall(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static JoinPoint.StaticPart staticPart;

    // Static join point describing this onClick execution
    static {
        Factory factory = new Factory("AboutFragment.java", PrivacyClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.fragment.AboutFragment$1", "android.view.View", "v", "", "void"), 39);
    }

    public static final void invokePrivacy(PrivacyClickListener receiver, View view, JoinPoint joint) {
        receiver.fragment.openPrivacy();
    }

    /**
     * T is inferred as RuntimeException, so a checked Throwable passes out of onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
