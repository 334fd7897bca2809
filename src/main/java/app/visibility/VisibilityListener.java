/*
 * Listener told when something is shown or hidden, through onShow and onHide.
 */
package app.visibility;

public interface VisibilityListener {
    void onShow();

    void onHide();
}
