/*
 * Ends processes taken from ActivityManager's list of running app processes. With isVfaOnly set,
 * it kills only those whose name contains ":vfa". Otherwise it kills every listed process except
 * the caller and then kills the caller itself. Each kill is logged through GameLog before it is
 * attempted, and exceptions are printed rather than thrown.
 */
package app.host.util;

import android.app.ActivityManager;
import android.content.Context;

import app.util.GameLog;

import java.util.List;
import java.util.ListIterator;

public class ProcessUtils {

    /**
     * 结束 FOZA 相关进程；isVfaOnly 为 false 时结束其他进程后再结束本进程
     */
    public static void killFozaProcesses(Context context, boolean isVfaOnly) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> mProcessInfoList = am.getRunningAppProcesses();

            ListIterator<ActivityManager.RunningAppProcessInfo> iter = mProcessInfoList.listIterator();
            if (iter == null) return;

            int myPid = android.os.Process.myPid();
            while (iter.hasNext()) {
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo = iter.next();
                if (runningAppProcessInfo == null) continue;
                // In vfa-only mode the calling process is killed too if its own name contains
                // ":vfa", and the final self-kill below is skipped.
                if (isVfaOnly) {
                    //只结束vfa进程
                    if(!runningAppProcessInfo.processName.contains(":vfa")) {
                        continue;
                    }
                } else {
                    //排除本进程
                    if(runningAppProcessInfo.pid == myPid) {
                        continue;
                    }
                }
                GameLog.infoAll("GamePluginLog", "killFozaProcess", runningAppProcessInfo.processName, runningAppProcessInfo.pid);
                try {
                    android.os.Process.killProcess(runningAppProcessInfo.pid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //最后自杀
            if(!isVfaOnly) {
                GameLog.infoAll("GamePluginLog", "killFozaProcess", myPid);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
