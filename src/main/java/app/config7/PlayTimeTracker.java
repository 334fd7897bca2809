package app.config7;

import android.content.pm.PackageInfo;
import android.os.SystemClock;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.space.request.log.VariableSpeedAddRequest;

/**
 * How long each tool (speed-up, shortcut, ...) is used in a virtual app: a session runs from open
 * to close and its length is reported with the tool's type code.
 */
public class PlayTimeTracker {
    private static volatile PlayTimeTracker instance;

    /**
     * Start times by package and tool type code, "package|code".
     */
    private final Map<String, Long> sessions = new ConcurrentHashMap<>();

    public static PlayTimeTracker getInstance() {
        if (instance == null) {
            synchronized (PlayTimeTracker.class) {
                if (instance == null) {
                    instance = new PlayTimeTracker();
                }
            }
        }
        return instance;
    }

    /**
     * A session already open keeps its first start time.
     */
    public void openSession(String packageName, String toolTypeCode) {
        sessions.putIfAbsent(packageName + "|" + toolTypeCode, SystemClock.elapsedRealtime());
    }

    public void closeSession(String packageName, String toolTypeCode) {
        Long start = sessions.remove(packageName + "|" + toolTypeCode);
        if (start != null) {
            report(packageName, toolTypeCode, SystemClock.elapsedRealtime() - start);
        }
    }

    /**
     * The app ended: every session it had open is closed.
     */
    public void destroyApp(String packageName) {
        Iterator<Map.Entry<String, Long>> it = sessions.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Long> entry = it.next();
            String key = entry.getKey();
            if (key.startsWith(packageName + "|")) {
                it.remove();
                report(packageName, key.substring(packageName.length() + 1), SystemClock.elapsedRealtime() - entry.getValue());
            }
        }
    }

    private void report(String packageName, String toolTypeCode, long duration) {
        VariableSpeedAddRequest request = new VariableSpeedAddRequest();
        request.setPackageName(packageName);
        request.setAppName(UIApp.getInstance().getInstallAppName(packageName));
        request.setToolTypeCode(toolTypeCode);
        request.setVariableSpeedDuration(duration);
        PackageInfo info = UIApp.getInstance().getPackageInfo(packageName);
        request.setVersionCode(String.valueOf(info == null ? 0 : info.versionCode));
        request.execute();
    }
}
