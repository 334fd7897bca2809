/*
 * Click listener for the form's log upload row that routes each click through the click aspect.
 * onClick builds a join point from the static part made at class load and wraps listener, view and
 * join point in a LogFileClickInvoker for TaskExecutor.aroundOnClick. The log lookup in
 * logFileOnClick runs only when that closure's run is called.
 */
package app.memorysearch.fragment;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LogFileClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    public final FeedbackFragment feedbackFragment;

    static {
        // Runs once at class load, so joinPoint is ready before the first click.
        initPointcut();
    }

    public LogFileClickListener(FeedbackFragment feedbackFragment) {
        this.feedbackFragment = feedbackFragment;
    }

    // Static join point of onClick, handed to the click aspect
    private static void initPointcut() {
        Factory factory = new Factory("VSFeedbackFragment.java", LogFileClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.fragment.helper.VSFeedbackFragment$4", "android.view.View", "v", "", "void"), 94);
    }

    /**
     * Click body: asks the fragment to look up its log file again and show the outcome.
     */
    public static final void logFileOnClick(LogFileClickListener logFileClickListener, View view, JoinPoint clickJoinPoint) {
        FeedbackFragment.doRefreshLogFile(logFileClickListener.feedbackFragment);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            TaskExecutor instance = TaskExecutor.getInstance();
            Object[] args = {this, view, clickJoinPoint};
            instance.aroundOnClick(new LogFileClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Rethrows any Throwable from the aspect unchanged, including checked ones, by casting through
     * an unchecked type parameter; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
