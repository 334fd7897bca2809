/*
 * Pair of callbacks that mark when something starts and stops.
 */
package app.ui.itemcallbacks;

public interface ItemLifecycleListener {
    void onStart();

    void onStop();
}
