/*
 * Two callbacks that name the package whose process started or stopped.
 */
package app.plugin.lifecycle;

public interface ProcessEventListener {
    void onProcessStarted(String packageName);
    void onProcessStopped(String packageName);
}
