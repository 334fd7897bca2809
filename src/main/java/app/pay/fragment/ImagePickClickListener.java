/*
 * Click listener for the image slots of the payment feedback form. A click goes through
 * TaskExecutor's around advice. onClick builds a join point from the static part created at class
 * load and wraps listener, view and join point in an ImagePickClickInvoker. If the advice
 * proceeds, handleClick opens the local photo picker, and an ImagePickCallback feeds the picked
 * URIs back to the same fragment's presenter.
 */
package app.pay.fragment;

import android.view.View;

import com.dalbera.lib.app.LibApplication;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class ImagePickClickListener implements View.OnClickListener{

    public final  PayFeedbackFragment fragment;

    public ImagePickClickListener(PayFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // the click goes through the aspect, which then calls handleClick
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] arguments = {this, v, clickJoinPoint};
            executor.aroundOnClick(new ImagePickClickInvoker(arguments).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Whatever the advice throws is passed on unwrapped, checked exceptions included.
            throw rethrow(thrown);
        }
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory fact =  new Factory("PayFeedbackFragment.java",ImagePickClickListener.class);
        joinPoint = fact.makeSJP("method-execution",fact.makeMethodSig("1", "onClick", "com.dalbera.plugin.lib.pay.fragment.PayFeedbackFragment$2", "android.view.View", "v", "", "void"), 65);
    }

    /**
     * Filled by the static block through initJoinPoint; an initializer here would run later in
     * textual order and reset it.
     */
    private static JoinPoint.StaticPart joinPoint;

    public static final void handleClick(ImagePickClickListener host, View v, JoinPoint joinPoint) {
        // The picker gets the fragment's activity, the presenter's current option strings and 5,
        // and its callback holds this listener so the result reaches the same fragment.
        LibApplication.instance.selectLocalPhotos(PayFeedbackFragment.getActivityForClick(host.fragment), PayFeedbackFragment.getPresenterForClick(host.fragment).getOptionStrings(), 5, new ImagePickCallback(host));
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast erases to Throwable, so a checked exception passes without being declared.
        throw (T) thrown;
    }
}
