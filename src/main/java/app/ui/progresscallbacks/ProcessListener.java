/*
 * Callbacks for each stage of a process: start, pause, resume, finish and cancel.
 */
package app.ui.progresscallbacks;

public interface ProcessListener {
    void onStart();

    void onPause();

    void onResume();

    void onFinish();

    void onCancel();
}
