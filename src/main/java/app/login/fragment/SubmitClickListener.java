/*
 * Click listener for the submit button, built the same way as the code-button listener. onClick
 * builds a join point and hands a SubmitClickInvoker closure to TaskExecutor.aroundOnClick. When
 * that closure runs, invokeSubmit calls the fragment's onRegisterClicked. The static part is built
 * once, when the class loads.
 */
package app.login.fragment;

import android.view.View;

import app.aspect.TaskExecutor;

public class SubmitClickListener implements View.OnClickListener {

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    /**
     * A strong reference, so the fragment stays reachable for as long as the button holds this
     * listener.
     */
    public final RegisterBaseFragment fragment;

    public SubmitClickListener(RegisterBaseFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("RegisterBaseFragment.java",
                SubmitClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.login.fragment.RegisterBaseFragment$2", "android.view.View", "v", "", "void"), 42);
    }

    public static final void invokeSubmit(SubmitClickListener self, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // The view and join point are not used; only the fragment is needed.
        self.fragment.onRegisterClicked();
    }

    @Override
    public void onClick(View view) {
        try {
            // The order {this, view, join point} must match the casts in SubmitClickInvoker.run.
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(SubmitClickListener.joinPoint, this, this, view);
            TaskExecutor.getInstance().aroundOnClick(
                    new SubmitClickInvoker(new Object[] {this, view, joinPoint }).linkClosureAndJoinPoint(0x11010));
        } catch (Throwable throwable) {
            // Throwables pass through unchanged, checked ones included.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
