/*
 * Callback that reports intermediate statuses and a final status, both as strings.
 */
package app.service;

public interface StatusCallback {

    void onStatus(String status);

    void onFinish(String status);
}
