/*
 * Ends a group of processes, but only when called from the process with one hardcoded name. It
 * looks up the caller's process name through ActivityManager, asks ProviderCaller to kill its
 * target, then walks the running processes and kills each one whose name contains one of five
 * listed substrings. A static flag makes every call after the first return at once, even if the
 * first call ran under another process name and killed nothing.
 */
package app.install.event;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import app.util.GameLog;

import f1.u.e.i.h.p.provider_call.ProviderCaller;

import java.util.List;
import java.util.ListIterator;

public class ProcessKiller {
    private static volatile ProcessKiller instance;
    /**
     * Set before any work starts and never reset, so a first run that fails partway is not
     * retried.
     */
    private static boolean initialized = false;

    private ProcessKiller() {
    }

    /**
     * Scans the running app processes for the entry whose pid matches this process; if none
     * matches, it returns the empty string, which then fails the name check in killProcessesFor.
     */
    private String getCurrentProcessName(Context context) {
        String current = "";
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : manager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                current = appProcess.processName;
            }
        }
        return current;
    }

    public final static ProcessKiller getInstance() {
        if (instance == null) {
            synchronized (ProcessKiller.class) {
                if (instance == null) {
                    instance = new ProcessKiller();
                }
            }
        }
        return instance;
    }

    /**
     * Resolves this process's name, then hands it on; callers that already know the name can call
     * killProcessesFor directly.
     */
    public void killBlacklistedProcesses(Context context) {
        String currentProcessName = getCurrentProcessName(context);
        killProcessesFor(context, currentProcessName);
    }


    public void killProcessesFor(Context context, String currentProcessName) {
        if (initialized) {
            return;
        }
        initialized = true;

        try {
            // 只在主进程中执行：结束虚拟空间及 Google 服务相关进程
            if (TextUtils.equals("net.pro.playmods", currentProcessName)) {
                ProviderCaller.killProcess(false);

                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> processInfos = manager.getRunningAppProcesses();
                ListIterator<ActivityManager.RunningAppProcessInfo> iterator = processInfos.listIterator();
                if (iterator == null) {
                    return;
                } else {
                    while (iterator.hasNext()) {
                        ActivityManager.RunningAppProcessInfo processInfo = iterator.next();
                        if (processInfo == null) {
                            continue;
                        }
                        GameLog.infoAll("GamePluginLog", "killFozaProcess before", processInfo.processName, processInfo.pid);

                        // Matches by substring, so suffixed subprocesses of the listed names match
                        // as well; Android's kernel only lets killProcess succeed for processes of
                        // the same user id.
                        if (processInfo.processName.contains(":vfa") || processInfo.processName.contains(":ScaleActivityManager") ||
                                processInfo.processName.contains("com.google.android.gms") || processInfo.processName.contains("com.google.android.gsf") || processInfo.processName.contains("com.android.vending")) {
                            GameLog.infoAll("GamePluginLog", "killFozaProcess after", processInfo.processName, processInfo.pid);
                            // Each kill has its own try block, so one failure does not stop the
                            // loop over the rest.
                            try {
                                android.os.Process.killProcess(processInfo.pid);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
