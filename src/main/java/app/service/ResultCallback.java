/*
 * Callback that delivers one string result through onResult.
 */
package app.service;

public interface ResultCallback {
    void onResult(String result);
}
