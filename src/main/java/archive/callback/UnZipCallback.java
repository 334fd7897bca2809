/*
 * Signals whether an unzip succeeded or failed; neither call carries any detail.
 */
package archive.callback;

public interface UnZipCallback {
    void onUnZipSuccess();

    void onUnZipFail();
}
