/*
 * Measures how long each app runs and reports it to the server. startTiming stores a start mark
 * from the monotonic clock, keyed by package name, and sends a start request whose success
 * callback writes a log id onto the same entry. stopAndReport removes the entry, turns the elapsed
 * time into wall-clock start and end times, and sends the record with that log id. The map is the
 * only shared state, and a package must be started before it is stopped, or nothing is reported.
 */
package app.item.action;

import android.os.SystemClock;
import android.text.TextUtils;

import app.space.request.log.LightingPlayRecordAddRequest;
import app.space.request.log.LightingPlayStartRequest;
import callback.CallbackDispatcher;
import com.dalbera.lib.bean.EntityResponseBean;

import java.util.concurrent.ConcurrentHashMap;

public class AppDurationTracker {
    private static final String TAG = "h";
    /**
     * Keyed by package name; startTiming adds an entry, stopAndReport removes it, and the start
     * request callback writes the log id only while the entry is still present.
     */
    private final ConcurrentHashMap<String, AppDetailBean> timers = new ConcurrentHashMap<>();
    private static volatile AppDurationTracker instance;

    public static final AppDurationTracker getInstance() {
        if (instance == null) {
            synchronized (AppDurationTracker.class) {
                if (instance == null) {
                    instance = new AppDurationTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Returns milliseconds since startTiming for this key, or 0 for an empty key, a key with no
     * running timer, or a start mark that is not positive.
     */
    public long getElapsedTime(String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        AppDetailBean appDetailBean = timers.get(key);
        if (appDetailBean != null && appDetailBean.startRealtime > 0) {
            return SystemClock.elapsedRealtime() - appDetailBean.startRealtime;
        }
        return 0;
    }

    /**
     * 停止统计并上报。
     */
    public void stopAndReport(String key) {
        // The entry is removed before any check, so one with an empty package name, empty game
        // name or zero start mark is dropped with no report.
        AppDetailBean appDetailBean = timers.remove(key);
        if (appDetailBean == null) return;

        String packageName = appDetailBean.packageName;
        String gameName = appDetailBean.gameName;
        String logId = appDetailBean.logId;

        if (TextUtils.isEmpty(packageName)) return;

        if (TextUtils.isEmpty(gameName)) return;

        if (appDetailBean.startRealtime == 0) {
            return;
        }

        // 开始时间 = 当前时间 - 游戏时长
        final long recordTime = SystemClock.elapsedRealtime() - appDetailBean.startRealtime;
        // elapsedRealtime keeps counting through deep sleep and ignores clock changes; the start
        // is placed that far before now on the wall clock. Example: start mark 200000 and now
        // 500000 give recordTime 300000 ms, and startTime is the current time minus 300000.
        final long startTime = System.currentTimeMillis() - recordTime;
        final long endTime = System.currentTimeMillis();

        reportStat(packageName, gameName, recordTime, startTime, endTime, logId);
    }


    /**
     * 开始计时方法。
     * 封装了记录开始时间和请求服务器的逻辑。
     */
    public void startTiming(final String packageName, final String gameName) {
        // 检查是否已经记录过开始时间，避免重复操作。

        AppDetailBean appDetailBean = timers.get(packageName);
        // A second start for a package already being timed is ignored, so the first start mark and
        // the first request stand until stopAndReport removes the entry.
        if (appDetailBean == null) {
            // 1. 记录本地开始时间
            appDetailBean = new AppDetailBean();
            appDetailBean.packageName = packageName;
            appDetailBean.gameName = gameName;
            appDetailBean.startRealtime = SystemClock.elapsedRealtime();
            timers.put(packageName, appDetailBean);
            // 2. 请求服务器记录开始时间
            fetchServerData(packageName, gameName);
        }
    }

    /**
     * 上报游戏时长方法。
     */
    public void reportStat(final String packageName, final String gameName, final long recordTime, final long startTime, final long endTime, final String logId) {
        //上报逻辑
        LightingPlayRecordAddRequest request = new LightingPlayRecordAddRequest();
        // All three times are in milliseconds; logId is null if the start request has not yet
        // succeeded or has failed.
        request.setPackageName(packageName);
        request.setGameName(gameName);
        request.setRecordTime(recordTime);
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        request.setLogId(logId);
        request.execute();
    }


    /**
     * 通知服务器开始计时，并保存返回的数据。
     * 封装了异步网络请求。
     */
    public void fetchServerData(final String packageName, final String gameName) {
        LightingPlayStartRequest request = new LightingPlayStartRequest();
        request.setPackageName(packageName);
        request.setGameName(gameName);
        // The log id is taken from the success callback, and only if the timer still exists;
        // failure stores nothing, so reports may carry a null log id.
        request.withCallback(new CallbackDispatcher<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> bean) {
                try {
                    AppDetailBean appDetailBean = timers.get(packageName);
                    if (appDetailBean != null) {
                        appDetailBean.logId = bean.data;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(EntityResponseBean<String> bean) {
                //无操作
            }
        });

        request.execute();
    }

}
