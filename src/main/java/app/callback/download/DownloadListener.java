/*
 * Download callbacks keyed by an int request code, plus queries for the file path and paused
 * state.
 */
package app.callback.download;

public interface DownloadListener {
    void onProgress(int requestCode);
    String getFilePath();
    boolean isPaused();
    void onStatusChanged(int requestCode);
    void onError(int requestCode) throws NoSuchMethodException;
    void onCancel();
}
