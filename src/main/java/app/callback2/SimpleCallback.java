/*
 * Callback with a single no-argument method, onConfirm, for a confirmation.
 */
package app.callback2;

public interface SimpleCallback{
    void onConfirm();
}
