/*
 * Routes feedback row clicks through an around-advice hook. The static initializer builds one
 * join-point static part for the whole class. Each onClick creates a join point from it and packs
 * the listener, view and join point into a FeedbackClickTask. It then hands that task to
 * TaskExecutor.aroundOnClick. When the task runs, it calls handleClick, which passes the click on
 * to the holder's item-click handling.
 */
package app.virtualspace.ui.feedback;

import android.view.View;

import app.aspect.TaskExecutor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FeedbackAppItemClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart factory;
    public final FeedbackAppItemHolder holder;

    public FeedbackAppItemClickListener(FeedbackAppItemHolder holder) {
        this.holder = holder;
    }

    private static void initJoinPoints() {
        Factory jFactory = new Factory("VSFeedBackChoiceAppItemHolder.java", FeedbackAppItemClickListener.class);
        // The signature strings and the trailing number only describe the advised method for the
        // join point. They do not affect which code runs.
        factory = jFactory.makeSJP("method-execution", jFactory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.adapter.feedback.VSFeedBackChoiceAppItemHolder$1", "android.view.View", "v", "", "void"), 24);
    }

    static {
        initJoinPoints();
    }

    /**
     * The view parameter here is the listener itself, and the join point is not used. Only the
     * holder and the clicked view are forwarded.
     */
    public static final void handleClick(FeedbackAppItemClickListener view, View v, JoinPoint joinPoint) {
        FeedbackAppItemHolder.performClick(view.holder, v);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(factory, this, this, v);
            // The array order (listener, view, join point) must match the casts in
            // FeedbackClickTask.run. The numeric argument is passed through unchanged.
            TaskExecutor.getInstance().aroundOnClick(new FeedbackClickTask(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Any throwable from the advice, checked ones included, leaves onClick as is, even
            // though onClick declares none.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
