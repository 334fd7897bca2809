/*
 * Passes each reported video size to the texture view and tells the host whether the video is
 * landscape.
 */
package app.video.player.listener;

import android.media.MediaPlayer;

import app.video.fragment.VideoPlayFragment;

import com.dalbera.video.widget.VideoTextureView;

public class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {

    private VideoPlayFragment playbackHost;
    private VideoTextureView textureView;

    public VideoSizeChangedListener(VideoPlayFragment host, VideoTextureView textureView) {
        this.textureView = textureView;
        this.playbackHost = host;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        textureView.setVideoSize(width, height);
        // Only strictly wider counts as landscape: 1920x1080 gives true, while 1080x1920 and a
        // square 720x720 give false.
        boolean landscape = width > height;
        playbackHost.setLandscape(landscape);
    }
}
