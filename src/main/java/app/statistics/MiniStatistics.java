package app.statistics;

/**
 * Mini game events: a game opened from the list, and a game played.
 */
public class MiniStatistics {
    public static final String miniId = "MiniGame";
    public static final String miniKey = "MiniGame";
    public static final String miniGameClick = "小游戏_点击游戏";
    public static final String miniGamePlayed = "小游戏_玩过的游戏";

    public static void statisticGameClick() {
        StatisticLog.log(miniId, miniKey, miniGameClick, null);
    }

    public static void statisticGamePlayed() {
        StatisticLog.log(miniId, miniKey, miniGamePlayed, null);
    }
}
