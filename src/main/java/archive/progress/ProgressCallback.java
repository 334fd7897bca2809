/*
 * Reports a task's progress as a double percentage, text messages and a final finish call.
 */
package archive.progress;

public interface ProgressCallback {

    void onProgress(double percent);

    void onMessage(String msg);

    void onFinish();

}
