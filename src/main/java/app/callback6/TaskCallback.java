/*
 * Callback that signals a finished task through onDone and carries no data.
 */
package app.callback6;

public interface TaskCallback {

    void onDone();
}
