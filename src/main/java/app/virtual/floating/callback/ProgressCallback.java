/*
 * Listener that reports progress as total and current counts, then finish.
 */
package app.virtual.floating.callback;

/**
 * 进度监听器
 */
public interface ProgressCallback {

    void onProgress(int total, int current);

    void finish();
}
