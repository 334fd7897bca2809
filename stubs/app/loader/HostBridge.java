// Stand-in for the virtualization engine's bridge to the process it runs in. The stand-in runs in
// the host process only: the process is the host's own, its package the host's, user 0.
package app.loader;

import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.bradaro.Data.VFTargetProcessInfo;

public class HostBridge {
    private static final HostBridge sInstance = new HostBridge();

    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    public VFTargetProcessInfo getProcessInfo() {
        return new VFTargetProcessInfo(Application.getProcessName(), AppContextHolder.get().getPackageName(), "0", Process.myPid());
    }

    public Context getStubContext() {
        return AppContextHolder.get().getContext();
    }

    public static final class Companion {
        public HostBridge getInstance() {
            return sInstance;
        }
    }
}
