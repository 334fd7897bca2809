/*
 * Copies packages into the ext environment and reports whether the requested package ended up
 * there. syncAsync first syncs two fixed packages and ignores their outcome, then syncs the
 * requested package with retries, and finally passes the status to the StateListener.
 */
package app.archive2;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.ui.statecallbacks.StateListener;
import app.util.ExecutorManager;
import app.util.GameLog;

public class ArchiveSyncManager {

    private static final String TAG = "f";

    private static volatile ArchiveSyncManager instance = null;

    /**
     * 同步到外拷贝
     *
     * @param packName 包名
     * @param times    失败重试次数
     */
    private boolean syncToExtWithRetry(String packName, int times) {
        // isExistInExt returning 0 triggers a sync and 1 counts as present, while 2 is asked once
        // more; any other value, including a second 2, returns false.
        try {
            boolean result = true;
            int exist = UIApp.getInstance().isExistInExt(packName);
            if (exist == 2) {
                exist = UIApp.getInstance().isExistInExt(packName);
            }
            GameLog.infoAll(TAG, packName, "isExistInExt", exist);
            if (exist == 0) {
                int syncResult = -1, count = 0;
                // syncToExt runs until it returns 1, with at most times+1 calls: with times 2,
                // failures at count 0, 1 and 2 make three calls before the loop stops.
                while ((syncResult = UIApp.getInstance().syncToExt(packName)) != 1 && count < times) {
                    GameLog.infoAll(TAG, packName, "syncToExt", "while", count, syncResult, times);
                    count++;
                }
                // 同步成功视为状态正常
                GameLog.infoAll(TAG, packName, "syncToExt", syncResult);
                result = syncResult == 1;
            } else {
                result = exist == 1;
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * 检测插件已安装
     */
    private void checkJalvoTia() {
        // Synced only when that package is installed, with no retries, and the result is ignored.
        if (UIApp.getInstance().isInstall("net.pro.jalvotia")) {
            syncToExtWithRetry("net.pro.jalvotia", 0);
        }
    }

    public static final ArchiveSyncManager getInstance() {
        if (instance == null) {
            synchronized (ArchiveSyncManager.class) {
                if (instance == null) {
                    instance = new ArchiveSyncManager();
                }
            }
        }
        return instance;
    }

    /**
     * Runs on the cached executor, so onPrepare and onProgress are called from that thread; only
     * the requested package's result reaches onProgress.
     */
    public void syncAsync(final String packName, final StateListener listener) {
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                listener.onPrepare();
                syncToExtWithRetry("net.pro.playmods.floating", 0);
                checkJalvoTia();
                boolean status = syncToExtWithRetry(packName, 2);
                listener.onProgress(status);
            }
        });
    }

}
