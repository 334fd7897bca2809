/*
 * Lets the player reset the controller layout on release without holding the layout itself.
 */
package app.video.player.listener;

import com.dalbera.video.widget.VideoControllerLayout;

public class ControllerHideHelper {

    private VideoControllerLayout controllerLayout;

    public ControllerHideHelper(VideoControllerLayout controllerLayout) {
        this.controllerLayout = controllerLayout;
    }

    public void hideControls() {
        controllerLayout.reset();
    }
}
