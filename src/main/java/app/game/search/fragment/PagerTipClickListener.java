/*
 * Click listener for the search-result tip. onClick wraps the click in a join point and a
 * PagerTipClickInvoker closure and gives it to TaskExecutor.aroundOnClick. When the closure runs
 * it calls invokeTipClick, which starts feedback from the pager fragment's host activity.
 */
package app.game.search.fragment;

import android.view.View;

import app.feedback.ui.AppFeedbackFragment;
import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PagerTipClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * The pager whose host activity starts feedback; it is fixed at construction and read only
     * when the tip is clicked.
     */
    public final GameSearchResultPagerFragment fragment;

    static {
        preClinit();
    }

    public PagerTipClickListener(GameSearchResultPagerFragment fragment) {
        this.fragment = fragment;
    }

    private static void preClinit() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("GameSearchResultPagerFragment.java", PagerTipClickListener.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.search.GameSearchResultPagerFragment$1",
                                "android.view.View", "v", "", "void"), 90);
    }

    // 点击tip，进入反馈页面
    public static final void invokeTipClick(PagerTipClickListener listener, View view, JoinPoint point) {
        AppFeedbackFragment.startFeedback(GameSearchResultPagerFragment.getHostActivity(listener.fragment));
    }

    @Override
    public void onClick(View v) {
        try {
            // The listener is both the this and the target of the join point, and the view is its
            // only argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, v, point};
            executor.aroundOnClick(new PagerTipClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables pass through unwrapped, because onClick cannot declare them.
            throw rethrow(throwable);
        }
    }

    // 不声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
