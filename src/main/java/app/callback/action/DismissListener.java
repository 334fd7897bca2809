/*
 * Callback with a single no-argument method, called when something is dismissed.
 */
package app.callback.action;

public interface DismissListener {
    void onDismiss();
}
