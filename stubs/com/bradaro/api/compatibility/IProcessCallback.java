// Stand-in for the virtualization engine's process-type callback: the engine says which of its
// processes the Application is starting in.
package com.bradaro.api.compatibility;

public interface IProcessCallback {
    void onFozaServiceProcess(String processName);

    void onHostProcess(String processName);

    void onStubProcess(String processName);

    boolean isAppChinaUnity(String packageName);
}
