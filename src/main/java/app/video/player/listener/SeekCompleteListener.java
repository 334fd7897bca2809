/*
 * Makes the controller layout visible each time a seek finishes, whether it came from the
 * controller or from resume restoring a saved position.
 */
package app.video.player.listener;

import android.media.MediaPlayer;
import android.view.View;

import com.dalbera.video.widget.VideoControllerLayout;

public class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

    private VideoControllerLayout controllerLayout;

    public SeekCompleteListener(VideoControllerLayout controllerLayout) {
        this.controllerLayout = controllerLayout;
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        controllerLayout.setVisibility(View.VISIBLE);
    }
}
