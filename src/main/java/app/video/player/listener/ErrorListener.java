/*
 * Marks the player as failed and shows the failure: the state becomes error with the mode
 * unchanged, the loading view hides, the controller shows a stopped play button, and a short
 * network-error toast appears.
 */
package app.video.player.listener;

import android.media.MediaPlayer;
import android.view.View;

import app.util.ToastUtils;
import app.video.player.VideoPlayer2;
import app.video.player.state.PlayerMode;
import app.video.player.state.PlayerState2;

import com.dalbera.video.R;
import com.dalbera.video.widget.VideoControllerLayout;
import com.dalbera.video.widget.VideoLoadingView;

public class ErrorListener implements MediaPlayer.OnErrorListener {

    private VideoPlayer2 player;
    private VideoLoadingView loadingView;
    private VideoControllerLayout controllerLayout;

    public ErrorListener(VideoPlayer2 videoPlayer, VideoLoadingView loadingView,
                         VideoControllerLayout controllerLayout) {
        this.player = videoPlayer;
        this.loadingView = loadingView;
        this.controllerLayout = controllerLayout;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        player.updateState(PlayerState2.STATE_ERROR, PlayerMode.STATE_UN_CHANGE);
        loadingView.setVisibility(View.INVISIBLE);
        controllerLayout.setPlayStatus(false);
        ToastUtils.getInstance().showShortToastRes(R.string.playmods_toast_video_net_error);
        // Returning false tells MediaPlayer the error was not handled, so it then calls the
        // OnCompletionListener, which resets the player to idle.
        return false;
    }
}
