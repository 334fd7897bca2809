package app.callback4;

/**
 * Told when the login state changes.
 */
public interface StateListener {
    void onStateChanged(int state);
}
