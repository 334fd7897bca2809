package app.callback.download;

public interface DownloadListener {
    /**
     * Implementers must also supply a file path and paused state; onError may throw
     * NoSuchMethodException.
     */
    void onProgress(int i);
    String getFilePath();
    boolean isPaused();
    void onStatusChanged(int i);
    void onError(int i) throws NoSuchMethodException;
    void onCancel();
}
