package app.callback4;

/**
 * Told when the boolean state of a key changes.
 */
public interface ValueCallback2 {
    void onValueChanged(String key, boolean selected);
}
