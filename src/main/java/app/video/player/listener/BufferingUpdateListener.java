/*
 * Forwards each buffering progress report, a percentage from 0 to 100, to the player through
 * setStartPosition.
 */
package app.video.player.listener;

import android.media.MediaPlayer;

import app.video.player.VideoPlayer2;

public class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {

    private VideoPlayer2 player;

    public BufferingUpdateListener(VideoPlayer2 videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        player.setStartPosition(percent);
    }
}
