/*
 * Handles taps on the category row of the game info holder by routing each click through the
 * TaskExecutor aspect's around-click advice. onClick builds a join point from a static part
 * created once at class load. It then packs itself, the view and that join point into a
 * CategoryClickAdvice and hands it to the aspect. When the aspect proceeds, onCategoryClick reads
 * the holder's current data and opens the category pager.
 */
package app.adapter.game.detail;

import android.view.View;

import com.dalbera.lib.bean.game.GameCategoryNewItemBean;

import app.aspect.TaskExecutor;
import app.statistics.StatisticsDetails;
import app.game.category.GameCategoryPagerFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CategoryClickListener implements View.OnClickListener {

    /**
     * Holder whose data and context are read at click time rather than at construction, so the
     * bean bound most recently is the one used.
     */
    public final GameDetailInfoHolder2 holder;

    public CategoryClickListener(GameDetailInfoHolder2 holder) {
        this.holder = holder;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        createJoinPoint();
    }


    private static void createJoinPoint() {
        Factory factory = new Factory("GameDetailInfoHolder.java", CategoryClickListener.class);

        clickJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.dalbera.android.adapter.game.detail.GameDetailInfoHolder$2", "android.view.View",
                                "v", "", "void"),
                        52);
    }

    public static final void onCategoryClick(CategoryClickListener listener, View view, JoinPoint joinPoint)
            throws NoSuchMethodException {
        // Each guard exits before anything is opened or counted: null data, a null category, or a
        // category id of 0.
        if (listener.holder.data == null) {
            return;
        }
        GameCategoryNewItemBean categoryItem = listener.holder.data.category;
        if (categoryItem == null) {
            return;
        }
        if (categoryItem.id == 0) {
            return;
        }
        GameCategoryPagerFragment.startCategoryPager(listener.holder.context, categoryItem.buildAdBean());
        StatisticsDetails.d0();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            TaskExecutor.aspectOf().aroundOnClick(new CategoryClickAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Passes checked exceptions from the aspect through without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
