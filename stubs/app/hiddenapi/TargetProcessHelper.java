// Stand-in for the virtualization engine's view of the process it runs in. A virtual app's own
// process would know the app's package and user; the stand-in starts no such processes, so it
// always answers for the host process.
package app.hiddenapi;

import android.app.Application;
import android.content.Context;
import android.os.Process;

import app.loader.AppContextHolder;

public class TargetProcessHelper {
    public static final TargetProcessHelper INSTANCE = new TargetProcessHelper();

    public static final int myUid = Process.myUid();

    public boolean isTargetRunning() {
        return false;
    }

    public String getCachedPackageName() {
        return AppContextHolder.get().getPackageName();
    }

    public String getSanitizedTargetPackage() {
        return null;
    }

    public int getUserId() {
        return 0;
    }

    public String getCachedProcessName() {
        return Application.getProcessName();
    }

    public Context getBaseContext() {
        return AppContextHolder.get().getContext();
    }
}
