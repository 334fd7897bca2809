/*
 * Runs once asynchronous preparation ends: the duration in milliseconds becomes the controller's
 * end time, the play button shows playing, the state becomes prepared and resume starts playback.
 */
package app.video.player.listener;

import android.media.MediaPlayer;

import app.video.player.VideoPlayer2;
import app.video.player.state.PlayerMode;
import app.video.player.state.PlayerState2;

import com.dalbera.video.widget.VideoControllerLayout;

public class PreparedListener implements MediaPlayer.OnPreparedListener {

    private VideoPlayer2 player;
    private VideoControllerLayout controllerLayout;

    public PreparedListener(VideoPlayer2 videoPlayer, VideoControllerLayout controllerLayout) {
        this.player = videoPlayer;
        this.controllerLayout = controllerLayout;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        int duration = mediaPlayer.getDuration();
        controllerLayout.setEndTime(duration);
        controllerLayout.setPlayStatus(true);
        // Must precede resume, which starts only from paused or prepared and first seeks to any
        // saved position.
        player.updateState(PlayerState2.STATE_PREPARED, PlayerMode.STATE_UN_CHANGE);
        player.resume();
    }
}
