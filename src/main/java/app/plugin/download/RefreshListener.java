/*
 * Two callbacks, one on load and one after a refresh.
 */
package app.plugin.download;

public interface RefreshListener {

    void onLoad();

    void onRefreshed();
}
