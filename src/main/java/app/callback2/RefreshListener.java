/*
 * Callback with a single no-argument method for triggering a refresh.
 */
package app.callback2;

public interface RefreshListener{
    void onRefresh();
}
