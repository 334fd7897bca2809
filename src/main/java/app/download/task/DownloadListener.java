/*
 * Callback contract for download errors and status changes, each with text.
 */
package app.download.task;

public interface DownloadListener {
    void onError(String str);

    void onStatusChanged(int i, String str);
}
