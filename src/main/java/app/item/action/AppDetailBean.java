package app.item.action;

/**
 * One running game AppDurationTracker times: its package and name, when timing started
 * (elapsedRealtime) and the log id the server gave the run.
 */
public class AppDetailBean {
    public String packageName;
    public String gameName;
    public long startRealtime;
    public String logId;
}
