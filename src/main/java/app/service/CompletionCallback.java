/*
 * Callback that signals an operation finished, with no result value.
 */
package app.service;

public interface CompletionCallback {
    void onComplete();
}
