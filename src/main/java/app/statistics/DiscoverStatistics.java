package app.statistics;

import com.dalbera.lib.annotation.StatisticBean;

/**
 * Discover tab events: a click on a discover section, named by the bean.
 */
public class DiscoverStatistics {
    public static final String discoverId = "Discover";
    public static final String discoverKey = "Discover";
    public static final String discoverClick = "发现_点击_";

    public static void statisticDiscoverClick(StatisticBean bean) {
        StatisticLog.log(discoverId, discoverKey, discoverClick, bean);
    }
}
