/*
 * Handles clicks on the recommendation row's title. onClick packs itself, the view and a fresh
 * join point into a RecommendClickCall and passes it to TaskExecutor.aroundOnClick. When that
 * closure runs, the static onClick opens the holder's category pager, which returns early if no
 * data is bound.
 */
package game.search.recommend;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RecommendClickListener implements View.OnClickListener {

    static {
        // clickPoint is built once on class load, before any onClick uses it.
        initPointcut();
    }

    public final GameSearchRecommendHolder holder;

    public RecommendClickListener(GameSearchRecommendHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            // A new join point is made for each click, carrying this listener and the clicked
            // view.
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, v, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new RecommendClickCall(args).linkClosureAndJoinPoint(69648);
            executor.aroundOnClick(proceedingJoinPoint);
        } catch (Throwable throwable) {
            // Any Throwable from the executor is rethrown unchecked, because
            // View.OnClickListener.onClick cannot declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    private static JoinPoint.StaticPart clickPoint;

    private static void initPointcut() {
        Factory factory = new Factory("GameSearchRecommendItemHolder.java", RecommendClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.game.search.GameSearchRecommendItemHolder$1", "android.view.View", "v", "", "void"), 53);
    }

    public static final void onClick(RecommendClickListener listener, View v, JoinPoint joinPoint) {
        GameSearchRecommendHolder.openCategoryPager(listener.holder);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original Throwable propagate without being wrapped.
        throw (T) thrown;
    }
}
