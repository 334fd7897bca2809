/*
 * Click listener for the code button. onClick creates a join point for the call and passes a
 * SendCodeClickInvoker closure holding this, the view and the join point to
 * TaskExecutor.aroundOnClick. When that closure runs, invokeSendCode calls the fragment's
 * onSendCodeClicked.
 */
package app.login.fragment;

import android.view.View;

import app.aspect.TaskExecutor;

public class SendCodeClickListener implements View.OnClickListener {

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;

    static {
        // The static part is built once per class, so each click only builds its own join point.
        initJoinPoint();
    }

    public final RegisterBaseFragment fragment;

    public SendCodeClickListener(RegisterBaseFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("RegisterBaseFragment.java",
                SendCodeClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.login.fragment.RegisterBaseFragment$1", "android.view.View", "v", "", "void"), 30);
    }

    public static final void invokeSendCode(SendCodeClickListener self, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // The view and join point are not used; only the fragment is needed.
        self.fragment.onSendCodeClicked();
    }

    @Override
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(SendCodeClickListener.joinPoint, this, this, view);
            TaskExecutor.getInstance().aroundOnClick(
                    new SendCodeClickInvoker(new Object[] {this, view, joinPoint }).linkClosureAndJoinPoint(0x11010));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown as it is, without wrapping.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
