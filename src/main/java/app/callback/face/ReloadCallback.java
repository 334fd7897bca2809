/*
 * Callback with a single no-argument method for triggering a reload.
 */
package app.callback.face;

public interface ReloadCallback {
    void onReload();
}
