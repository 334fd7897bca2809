/*
 * Click listener for the form's game row that routes each click through the click aspect instead
 * of handling it directly. onClick builds a join point from the static part made at class load. It
 * packs listener, view and join point into a FeedbackChoiceClickInvoker and hands that to
 * TaskExecutor.aroundOnClick. Opening the app chooser happens in installGameOnClick, which runs
 * only when that closure's run is called.
 */
package app.memorysearch.fragment;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InstallGameClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    public final FeedbackFragment feedbackFragment;

    static {
        // Runs once at class load, so joinPoint is set before any onClick can use it.
        initPointcut();
    }

    public InstallGameClickListener(FeedbackFragment feedbackFragment) {
        this.feedbackFragment = feedbackFragment;
    }

    // Static join point of onClick, handed to the click aspect
    private static void initPointcut() {
        Factory factory = new Factory("VSFeedbackFragment.java", InstallGameClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.fragment.helper.VSFeedbackFragment$1", "android.view.View", "view", "", "void"), 60);
    }

    /**
     * Click body: opens the app chooser for a result on the fragment's activity.
     */
    public static final void installGameOnClick(InstallGameClickListener installGameClickListener, View view, JoinPoint clickJoinPoint) {
        FeedbackChoiceAppFragment.launchInstallGame(FeedbackFragment.fragmentActivity(installGameClickListener.feedbackFragment));
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            TaskExecutor instance = TaskExecutor.getInstance();
            Object[] args = {this, view, clickJoinPoint};
            instance.aroundOnClick(new FeedbackChoiceClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Lets a checked Throwable from the aspect escape onClick, whose signature declares none, by
     * casting it through an unchecked type parameter. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
