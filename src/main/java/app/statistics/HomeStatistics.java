package app.statistics;

import com.dalbera.lib.annotation.StatisticBean;

/**
 * Home tab events: a click on a section of the home feed, named by the bean.
 */
public class HomeStatistics {
    public static final String homeId = "Home";
    public static final String homeKey = "Home";
    public static final String homeClick = "首页_点击_";

    public static void statisticHomeClick(StatisticBean bean) {
        StatisticLog.log(homeId, homeKey, homeClick, bean);
    }
}
