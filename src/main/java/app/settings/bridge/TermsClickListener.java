/*
 * Handles the terms row on the about screen. onClick wraps the click in an AboutTermsCall closure
 * for TaskExecutor.aroundOnClick, whose run calls invokeTerms to open the terms page.
 */
package app.settings.bridge;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TermsClickListener implements View.OnClickListener {
    private final AboutFragment fragment;

    public TermsClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            // State order listener, view, join point must match the casts in AboutTermsCall.run.
            TaskExecutor.getInstance().aroundOnClick(new AboutTermsCall(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static JoinPoint.StaticPart staticPart;

    // Static join point describing this onClick execution
    static {
        Factory factory = new Factory("AboutFragment.java", TermsClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.fragment.AboutFragment$2", "android.view.View", "v", "", "void"), 45);
    }

    public static final void invokeTerms(TermsClickListener receiver, View view, JoinPoint joint) {
        receiver.fragment.openTerms();
    }

    /**
     * T is inferred as RuntimeException at the call site, letting a checked Throwable leave
     * onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
