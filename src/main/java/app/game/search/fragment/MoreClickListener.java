/*
 * Click listener for the recommend block's title, holding the fragment it belongs to. onClick
 * builds a join point for the click and passes an around closure with the listener, view and join
 * point to TaskExecutor.aroundOnClick. invokeMoreClick is the static entry that looks up the
 * fragment's host activity and calls m9 with it.
 */
package app.game.search.fragment;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MoreClickListener implements View.OnClickListener {

    /**
     * Set once by preClinit at class load and shared by all instances.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    public final GameSearchRecommendListFragment fragment;

    static {
        preClinit();
    }

    public MoreClickListener(GameSearchRecommendListFragment fragment) {
        this.fragment = fragment;
    }

    private static void preClinit() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("GameSearchRecommendListFragment.java", MoreClickListener.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.search.GameSearchRecommendListFragment$1",
                                "android.view.View", "v", "", "void"), 44);
    }

    public static final void invokeMoreClick(MoreClickListener listener, View view, JoinPoint point) throws Throwable {
        // The host activity is read at call time, so it reflects the fragment's state when the
        // click runs.
        GameSearchRecommendListFragment.m9(GameSearchRecommendListFragment.getActivityForMore(listener.fragment));
    }

    @Override
    public void onClick(View v) {
        try {
            // The listener is both the this and the target, and the clicked view is the only
            // argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, v, point};
            // The closure holds the listener, view and join point in that order;
            // SuggestClickInvoker.run indexes them by position.
            executor.aroundOnClick(new SuggestClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the executor, checked or not, are rethrown without wrapping.
            throw rethrow(throwable);
        }
    }

    // 不声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
