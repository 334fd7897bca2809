/*
 * Lifecycle hooks a floating window gets: destroy, pause and resume.
 */
package app.download.floating.base;

public interface FloatingLifecycle {

    void onDestroy();

    void onPause();

    void onResume();

}
