/*
 * Maps MediaPlayer info events onto player states and the loading indicator. The first rendered
 * frame means playing; buffering start and end toggle the loading view and switch between the
 * plain and buffering variants of playing and paused, so a pause made during buffering survives
 * it. Other info codes are ignored.
 */
package app.video.player.listener;

import android.media.MediaPlayer;
import android.view.View;

import app.video.player.VideoPlayer2;
import app.video.player.state.PlayerMode;
import app.video.player.state.PlayerState2;

import com.dalbera.video.widget.VideoControllerLayout;
import com.dalbera.video.widget.VideoLoadingView;

public class InfoListener implements MediaPlayer.OnInfoListener {

    private VideoPlayer2 player;
    private VideoLoadingView loadingView;
    private VideoControllerLayout controllerLayout;

    public InfoListener(VideoPlayer2 videoPlayer, VideoLoadingView loadingView,
                        VideoControllerLayout controllerLayout) {
        this.player = videoPlayer;
        this.loadingView = loadingView;
        this.controllerLayout = controllerLayout;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int element) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            loadingView.setVisibility(View.INVISIBLE);
            player.updateState(PlayerState2.STATE_PLAYING, PlayerMode.STATE_UN_CHANGE);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            loadingView.setVisibility(View.VISIBLE);
            // Keeps a pause in place: a paused player buffers as buffering-paused, while every
            // other state, prepared and playing included, becomes buffering-playing.
            if (PlayerState2.STATE_PAUSED == player.getState()
                || PlayerState2.STATE_BUFFERING_PAUSED == player.getState()) {
                player.updateState(PlayerState2.STATE_BUFFERING_PAUSED, PlayerMode.STATE_UN_CHANGE);
            } else {
                player.updateState(PlayerState2.STATE_BUFFERING_PLAYING, PlayerMode.STATE_UN_CHANGE);
            }
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            loadingView.setVisibility(View.INVISIBLE);
            if (player.getState() == PlayerState2.STATE_BUFFERING_PLAYING) {
                player.updateState(PlayerState2.STATE_PLAYING, PlayerMode.STATE_UN_CHANGE);
            }
            // Checked after the first branch, which never leaves buffering-paused, so at most one
            // mapping applies per event.
            if (player.getState() == PlayerState2.STATE_BUFFERING_PAUSED) {
                player.updateState(PlayerState2.STATE_PAUSED, PlayerMode.STATE_UN_CHANGE);
            }
        }
        // Every event is reported as handled, ignored codes included.
        return true;
    }
}
