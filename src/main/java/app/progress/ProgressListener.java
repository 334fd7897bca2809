/*
 * Listener for a task's progress as a double, plus its completion and cancellation.
 */
package app.progress;

public interface ProgressListener {

    void onProgress(double progress);

    void onComplete(String msg);

    void onCancel();
}
