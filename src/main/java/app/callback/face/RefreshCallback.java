/*
 * Callback with a single no-argument method, onRefresh3, for triggering a refresh.
 */
package app.callback.face;

public interface RefreshCallback {
    void onRefresh3();
}
