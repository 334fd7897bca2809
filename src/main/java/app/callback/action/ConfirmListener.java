/*
 * Callback with a single no-argument method for responding to a confirmation.
 */
package app.callback.action;

public interface ConfirmListener {
    void onConfirmed();
}
