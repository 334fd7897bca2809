/*
 * Contract for any object that exposes a readable and writable integer progress.
 */
package app.download.task;

public interface ProgressSource {
    int getProgress();

    void setProgress(int progress);
}
