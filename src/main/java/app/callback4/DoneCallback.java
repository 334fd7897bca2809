package app.callback4;

/**
 * Told when a step is done.
 */
public interface DoneCallback {
    void onDone();
}
