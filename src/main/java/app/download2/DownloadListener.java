/*
 * Receives start, end, error and progress events for one download, keyed by package name.
 */
package app.download2;

public interface DownloadListener {

    void onStart(String packageName);

    void onEnd(String packageName);

    void onError(String packageName, String filePath, Exception e);

    void onProgress(String packageName, long downloaded, long total);
}
