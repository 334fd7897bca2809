package app.callback4;

/**
 * Releases what it holds when its owner goes.
 */
public interface Destroyable {
    void onDestroy();
}
