/*
 * Click listener for the feedback form's submit button. The click is routed through TaskExecutor's
 * around advice. onClick builds a join point from the static part prepared at class load and wraps
 * listener, view and join point in a SubmitClickInvoker. If the advice proceeds, handleClick calls
 * the fragment's private submit through its static helper, and submit runs its checks before
 * sending.
 */
package app.pay.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class SubmitClickListener implements View.OnClickListener {

    public final PayFeedbackFragment fragment;

    public SubmitClickListener(PayFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // the click goes through the aspect, which then calls handleClick
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] arguments = {this, v, clickJoinPoint};
            executor.aroundOnClick(new SubmitClickInvoker(arguments).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Whatever the advice throws is passed on unwrapped, checked exceptions included.
            throw rethrow(thrown);
        }
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory fact = new Factory("PayFeedbackFragment.java", SubmitClickListener.class);
        joinPoint = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onClick", "com.dalbera.plugin.lib.pay.fragment.PayFeedbackFragment$3", "android.view.View", "v", "", "void"), 87);
    }

    /**
     * Set in the static block via initJoinPoint. An initializer here would run after that block
     * and reset the field to null.
     */
    private static JoinPoint.StaticPart joinPoint;

    public static final void handleClick(SubmitClickListener host, View v, JoinPoint joinPoint) {
        // Runs only when the advice proceeds; the selection and message checks happen inside
        // submit.
        PayFeedbackFragment.submitFromClick(host.fragment);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so checked exceptions are thrown without being declared.
        throw (T) thrown;
    }
}
