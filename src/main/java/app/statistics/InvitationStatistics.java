package app.statistics;

/**
 * Invitation events: the order propaganda banner on the home feed, and the activity entry.
 */
public class InvitationStatistics {
    public static final String invitationId = "Invitation";
    public static final String invitationKey = "Invitation";
    public static final String propagandaClick = "邀请_点击首页宣传";
    public static final String activityEntryClick = "邀请_点击活动入口";

    public static void statisticPropagandaClick() {
        StatisticLog.log(invitationId, invitationKey, propagandaClick, null);
    }

    public static void statisticActivityEntryClick() {
        StatisticLog.log(invitationId, invitationKey, activityEntryClick, null);
    }
}
