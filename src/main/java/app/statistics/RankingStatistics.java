package app.statistics;

/**
 * Ranking tab events: one for each ranking list the sort tabs select.
 */
public class RankingStatistics {
    public static final String rankingId = "Ranking";
    public static final String rankingKey = "Ranking";

    private static void report(String value) {
        StatisticLog.log(rankingId, rankingKey, value, null);
    }

    public static void reportNewGameDownloadRanking() {
        report("排行_新游下载榜");
    }

    public static void reportNewGameRanking() {
        report("排行_新游榜");
    }

    public static void reportDownloadRanking() {
        report("排行_下载榜");
    }

    public static void reportNewAppDownloadRanking() {
        report("排行_新应用下载榜");
    }

    public static void reportAppDownloadRanking() {
        report("排行_应用下载榜");
    }

    public static void reportNewAppRanking() {
        report("排行_新应用榜");
    }

    public static void reportCodeOneRanking() {
        report("排行_榜单1");
    }

    public static void reportCodeTwoRanking() {
        report("排行_榜单2");
    }

    public static void reportCodeThreeRanking() {
        report("排行_榜单3");
    }

    public static void reportCodeFourRanking() {
        report("排行_榜单4");
    }
}
