/*
 * Every DownloadListener method is a no-op here: getFilePath returns null and isPaused returns
 * false, so subclasses override only the calls they need.
 */
package app.callback.download;

public class DownloadListenerAdapter implements DownloadListener {
    public void onProgress(int requestCode) {}
    public String getFilePath() { return null; }
    public boolean isPaused() { return false; }
    public void onStatusChanged(int requestCode) {}
    public void onError(int requestCode) throws NoSuchMethodException {}
    public void onCancel() {}
}
