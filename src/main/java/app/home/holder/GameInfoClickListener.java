/*
 * Opens a game's detail page when one game cell of a GameListHolder is clicked, then records a
 * home click under the card's name. Each listener keeps the holder and the GameInfo it was created
 * with during onBindData. onClick routes the click through an InvokeGameInfoClickAdvice closure
 * handed to TaskExecutor.aroundOnClick. That closure's run calls openGameDetail with the listener,
 * the view and the join point.
 */
package app.home.holder;

import android.view.View;

import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.bean.game.GameInfo;

import app.navigation.PageLauncher;
import app.statistics.HomeStatistics;
import app.aspect.TaskExecutor;

public class GameInfoClickListener implements View.OnClickListener {

    public final GameListHolder holder;
    public final GameInfo gameInfo;

    public GameInfoClickListener(GameListHolder holder, GameInfo gameInfo) {
        this.holder = holder;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(GameInfoClickListener.joinPoint, this, this, v);
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            // Must stay in the slot order that InvokeGameInfoClickAdvice.run casts: listener,
            // view, join point.
            Object[] paramsArr = {this, v, joinPoint};
            taskExecutor.aroundOnClick(new InvokeGameInfoClickAdvice(paramsArr).linkClosureAndJoinPoint(69648));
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
                "HomeItemCard8GameInfoHolder.java",
                GameInfoClickListener.class);
        joinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.dalbera.android.adapter.home.HomeItemCard8GameInfoHolder$2",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                75);
    }

    public static final void openGameDetail(GameInfoClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // The id is passed as a decimal string; for example, id 42 becomes "42".
        PageLauncher.openDetail(GameListHolder.getContextForGameClick(listener.holder)
                , String.valueOf(listener.gameInfo.id));

        // The card name comes from the holder's current data, cast to GameDiscoverItemBean, not
        // from gameInfo.
        HomeStatistics.statisticHomeClick(new StatisticBean(((GameDiscoverItemBean) GameListHolder.getDataForGameClick(listener.holder)).name));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
