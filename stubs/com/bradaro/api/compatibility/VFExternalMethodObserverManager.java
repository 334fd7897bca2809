// Stand-in for the virtualization engine's observer registry. The stand-in engine starts no
// processes of its own, so every process is a host process: the callback hears that at once.
package com.bradaro.api.compatibility;

import android.app.Application;
import android.os.Process;

public class VFExternalMethodObserverManager {
    public static void registerProcessTypeCallback(IProcessCallback callback) {
        String name = Application.getProcessName();
        callback.onHostProcess(name != null ? name : String.valueOf(Process.myPid()));
    }
}
