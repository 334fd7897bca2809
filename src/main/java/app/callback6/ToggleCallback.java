/*
 * Callback that reports a package name together with a boolean status.
 */
package app.callback6;

public interface ToggleCallback {
    void onResult(String pkg, boolean status);
}
