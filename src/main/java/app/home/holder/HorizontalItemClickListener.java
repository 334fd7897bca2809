/*
 * Opens the detail page of a HorizontalGameHolder's single game when the card is clicked, then
 * records a home click under the card's name. onClick packs the listener, the view and the join
 * point into an InvokeHorizontalItemClickAdvice closure for TaskExecutor.aroundOnClick. The
 * closure's run calls openGameDetail. openGameDetail reads everything through the holder's static
 * accessors at click time, so it uses whatever data the holder holds at that moment.
 */
package app.home.holder;

import android.view.View;

import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.annotation.StatisticBean;

import app.navigation.PageLauncher;
import app.statistics.HomeStatistics;
import app.aspect.TaskExecutor;

public class HorizontalItemClickListener implements View.OnClickListener {

    public final HorizontalGameHolder holder;

    public HorizontalItemClickListener(HorizontalGameHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(HorizontalItemClickListener.joinPoint, this, this, v);
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            Object[] paramsArr = {this, v, joinPoint};
            // The slot order listener, view, join point must match the casts in
            // InvokeHorizontalItemClickAdvice.run.
            taskExecutor.aroundOnClick(new InvokeHorizontalItemClickAdvice(paramsArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow whatever the advice throws, unchanged
            throw sneakyThrow(thrown);
        }
    }

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory(
                "HomeItemCardHorizontalItemHolder.java",
                HorizontalItemClickListener.class);
        joinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.dalbera.android.adapter.home.HomeItemCardHorizontalItemHolder$1",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                40);
    }

    public static final void openGameDetail(HorizontalItemClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // Returns without navigating or recording anything when the holder has no data yet or its
        // bean carries no gameSingleBean.
        if (HorizontalGameHolder.getDataForNullCheck(listener.holder) == null) {
            return;
        }

        if (((GameDiscoverItemBean) HorizontalGameHolder.getDataForClick(listener.holder)).gameSingleBean == null) {
            return;
        }

        // The game id from gameSingleBean.getGame() is turned into a decimal string for the
        // launcher.
        PageLauncher.openDetail(HorizontalGameHolder.getContextForGameClick(listener.holder),
                String.valueOf(((GameDiscoverItemBean) HorizontalGameHolder.getDataForGameClick(listener.holder)).gameSingleBean.getGame().id));

        HomeStatistics.statisticHomeClick(new StatisticBean(((GameDiscoverItemBean) HorizontalGameHolder.getDataForStatistic(listener.holder)).name));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
