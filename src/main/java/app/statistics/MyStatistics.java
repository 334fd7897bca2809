package app.statistics;

/**
 * Mine tab events: the message center entry and the member center entry.
 */
public class MyStatistics {
    public static final String myId = "My";
    public static final String myKey = "My";
    public static final String msgClick = "我的_点击消息";
    public static final String memberCenterClick = "我的_点击会员中心";

    public static void statisticMsgClick() {
        StatisticLog.log(myId, myKey, msgClick, null);
    }

    public static void statisticMemberCenterClick() {
        StatisticLog.log(myId, myKey, memberCenterClick, null);
    }
}
