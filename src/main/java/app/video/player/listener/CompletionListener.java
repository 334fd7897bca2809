/*
 * Tears down playback and resets the video UI when the media player reports the end of the stream,
 * and also on demand from the player when it saves progress and stops. The loading view is hidden,
 * the stored view shown and the controller reset before the player itself is released.
 */
package app.video.player.listener;

import android.media.MediaPlayer;
import android.view.View;

import app.video.fragment.VideoPlayFragment;
import app.video.player.VideoPlayer2;
import app.video.player.state.PlayerMode;
import app.video.player.state.PlayerState2;

import com.dalbera.video.widget.VideoControllerLayout;
import com.dalbera.video.widget.VideoLoadingView;

public class CompletionListener implements MediaPlayer.OnCompletionListener {

    private VideoPlayFragment playbackHost;
    private VideoPlayer2 player;
    private VideoLoadingView loadingView;
    private VideoControllerLayout controllerLayout;
    private View view;

    public CompletionListener(VideoPlayFragment host, VideoPlayer2 videoPlayer,
                              VideoLoadingView loadingView, VideoControllerLayout controllerLayout,
                              View view) {
        this.player = videoPlayer;
        this.loadingView = loadingView;
        this.controllerLayout = controllerLayout;
        this.view = view;
        this.playbackHost = host;
    }

    /**
     * Completion is reported to the host before reset releases the player and sets idle.
     * clearSaved decides whether savedPosition survives: true after a natural end so replay starts
     * from zero, false when saving progress.
     */
    public void handleCompletion(MediaPlayer mediaPlayer, boolean clearSaved) {
        loadingView.setVisibility(View.INVISIBLE);
        view.setVisibility(View.VISIBLE);
        controllerLayout.reset();
        player.updateState(PlayerState2.STATE_COMPLETED, PlayerMode.STATE_UN_CHANGE);
        player.reset(clearSaved);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        handleCompletion(mediaPlayer, true);
    }
}
