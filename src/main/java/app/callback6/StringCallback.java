/*
 * Callback that reports either a string result or an error message.
 */
package app.callback6;

public interface StringCallback {

    void onSuccess(String data);

    void onError(String err);
}
