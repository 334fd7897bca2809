/*
 * Turns controller actions into player calls and view updates for the host fragment. Play, pause
 * and seek each first ask the host to show the controllers temporarily and then act on the player;
 * the full-screen methods switch the content layout, texture view and screen button together
 * before telling the host.
 */
package app.video.player.listener;

import app.video.fragment.VideoPlayFragment;
import app.video.player.VideoPlayer2;

import com.dalbera.video.widget.VideoContentLayout;
import com.dalbera.video.widget.VideoControllerLayout;
import com.dalbera.video.widget.VideoTextureView;

public class VideoControlDelegate {

    private VideoPlayFragment playbackHost;
    private VideoContentLayout contentLayout;
    private VideoPlayer2 player;
    private VideoControllerLayout controllerLayout;
    private VideoTextureView textureView;
    private int unusedIndex;

    public VideoControlDelegate(VideoPlayFragment host, VideoContentLayout contentLayout,
                                VideoPlayer2 videoPlayer, VideoControllerLayout controllerLayout,
                                VideoTextureView textureView) {
        this.playbackHost = host;
        this.contentLayout = contentLayout;
        this.player = videoPlayer;
        this.controllerLayout = controllerLayout;
        this.textureView = textureView;
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void play() {
        playbackHost.showControllersTemporarily();
        // resume first seeks to any saved position, then starts only from paused, prepared or
        // buffering-paused states.
        player.resume();
        controllerLayout.setPlayStatus(true);
    }

    public void enterFullScreen() {
        contentLayout.setFullScreen(true);
        textureView.setFullScreen(true);
        // The button state is changed before the host is told, so the controller already matches
        // when the host reacts.
        controllerLayout.setScreenSelect(true);
        playbackHost.enterFullScreen();
    }

    public void exitFullScreen() {
        contentLayout.setFullScreen(false);
        textureView.setFullScreen(false);
        controllerLayout.setScreenSelect(false);
        playbackHost.exitFullScreen();
    }

    /**
     * Progress arrives in seconds and is converted to milliseconds: 75 becomes
     * player.seekTo(75000).
     */
    public void seekTo(int progress) {
        playbackHost.showControllersTemporarily();
        player.seekTo(progress * 1000);
    }

    public void showPlayer() {
        // Only cancels the host's pending hide task; the player is not touched.
        playbackHost.cancelHideTask();
    }

    public void pause() {
        playbackHost.showControllersTemporarily();
        // pause acts only from playing or buffering-playing, while the button is set to stopped
        // regardless.
        player.pause();
        controllerLayout.setPlayStatus(false);
    }

    public void onIndexChanged(int index) {
    }
}
