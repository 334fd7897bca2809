/*
 * Callbacks for preparation and for progress, where progress carries a success flag.
 */
package app.ui.statecallbacks;

public interface StateListener {
    void onPrepare();

    void onProgress(boolean succeed);
}
