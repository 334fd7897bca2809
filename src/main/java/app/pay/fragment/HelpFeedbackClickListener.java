/*
 * Click listener for the help page's problem link, used by PayHelpFragment. Each click is sent
 * through TaskExecutor's around advice instead of acting at once. onClick builds a join point from
 * the static part made at class load, packs listener, view and join point into a
 * HelpFeedbackClickInvoker, and hands it to aroundOnClick. If the advice proceeds, the invoker
 * calls handleClick, which opens the payment feedback page.
 */
package app.pay.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class HelpFeedbackClickListener implements View.OnClickListener{

    public final  PayHelpFragment fragment;

    public HelpFeedbackClickListener(PayHelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // the click goes through the aspect, which then calls handleClick
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] arguments = {this, v, clickJoinPoint};
            executor.aroundOnClick(new HelpFeedbackClickInvoker(arguments).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the advice, checked ones included, leaves onClick unwrapped.
            throw rethrow(thrown);
        }
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory fact =  new Factory("PayHelpFragment.java",HelpFeedbackClickListener.class);
        joinPoint = fact.makeSJP("method-execution",fact.makeMethodSig("1", "onClick", "com.dalbera.plugin.lib.pay.fragment.PayHelpFragment$1", "android.view.View", "v", "", "void"), 27);
    }

    /**
     * Set by the static block through initJoinPoint. It has no initializer, because one would run
     * after the static block in textual order and reset it to null.
     */
    private static JoinPoint.StaticPart joinPoint;

    public static final void handleClick(HelpFeedbackClickListener host, View v, JoinPoint joinPoint) {
        // Reached only when the advice proceeds; the help fragment's activity is read at click
        // time and used as the launch context.
        PayFeedbackFragment.start(PayHelpFragment.getActivityForFeedback(host.fragment));
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast erases to Throwable, so a checked exception is thrown without being declared or
        // wrapped.
        throw (T) thrown;
    }

}
