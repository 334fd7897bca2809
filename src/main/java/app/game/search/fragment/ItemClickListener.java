/*
 * Click listener for one recommended game slot, holding the fragment and the game shown there.
 * onClick wraps the click in a join point and an ItemClickInvoker closure and hands it to
 * TaskExecutor.aroundOnClick. When the closure runs it calls invokeItemClick, which passes the
 * fragment's host activity and the game to k9.
 */
package app.game.search.fragment;

import android.view.View;

import com.dalbera.lib.bean.game.GameInfo;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ItemClickListener implements View.OnClickListener {

    /**
     * Built once at class load and shared by every listener instance.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    public final GameSearchRecommendListFragment fragment;
    public final GameInfo info;

    static {
        preClinit();
    }

    public ItemClickListener(GameSearchRecommendListFragment fragment, GameInfo gameInfo) {
        this.fragment = fragment;
        this.info = gameInfo;
    }

    private static void preClinit() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("GameSearchRecommendListFragment.java", ItemClickListener.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.search.GameSearchRecommendListFragment$2",
                                "android.view.View", "v", "", "void"), 78);
    }

    public static final void invokeItemClick(ItemClickListener listener, View view, JoinPoint point) throws Throwable {
        // The activity is read when the click runs, not when the listener is created.
        GameSearchRecommendListFragment.k9(GameSearchRecommendListFragment.getActivityForItem(listener.fragment), listener.info);
    }

    @Override
    public void onClick(View v) {
        try {
            // The listener is both the this and the target of the join point, and the clicked view
            // is its only argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, v, point};
            executor.aroundOnClick(new ItemClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 不声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
