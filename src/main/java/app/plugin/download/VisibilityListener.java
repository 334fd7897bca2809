/*
 * Three callbacks, for hide, show and destroy events.
 */
package app.plugin.download;

public interface VisibilityListener {

    void onHide();

    void onShow();

    void onDestroy();
}
