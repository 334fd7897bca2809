package app.callback.download;

/**
 * Defaults: null file path, never paused, and every callback does nothing; override only what is
 * needed.
 */
public class DownloadListenerAdapter implements DownloadListener {
    public void onProgress(int i) {}
    public String getFilePath() { return null; }
    public boolean isPaused() { return false; }
    public void onStatusChanged(int i) {}
    public void onError(int i) throws NoSuchMethodException {}
    public void onCancel() {}
}
