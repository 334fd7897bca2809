/*
 * Click listener for the form's submit button that routes each click through the click aspect.
 * onClick builds a join point from the static part made at class load and wraps listener, view and
 * join point in a SubmitClickInvoker for TaskExecutor.aroundOnClick. Checking and sending the form
 * in submitOnClick runs only when that closure's run is called.
 */
package app.memorysearch.fragment;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SubmitClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    public final FeedbackFragment feedbackFragment;

    static {
        // Runs once at class load, so joinPoint is set before any click.
        initPointcut();
    }

    public SubmitClickListener(FeedbackFragment feedbackFragment) {
        this.feedbackFragment = feedbackFragment;
    }

    // Static join point of onClick, handed to the click aspect
    private static void initPointcut() {
        Factory factory = new Factory("VSFeedbackFragment.java", SubmitClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.fragment.helper.VSFeedbackFragment$2", "android.view.View", "view", "", "void"), 66);
    }

    /**
     * Click body: runs the fragment's form checks and sends the form when they pass.
     */
    public static final void submitOnClick(SubmitClickListener submitClickListener, View view, JoinPoint clickJoinPoint) {
        FeedbackFragment.doSubmitFeedback(submitClickListener.feedbackFragment);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            TaskExecutor instance = TaskExecutor.getInstance();
            Object[] args = {this, view, clickJoinPoint};
            instance.aroundOnClick(new SubmitClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Rethrows any Throwable from the aspect unchanged, checked ones included, by casting through
     * an unchecked type parameter; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
