/*
 * Ties the texture view's surface lifecycle to the player. The first available surface is stored,
 * handed to the player and used to open the data source; destruction clears it and saves progress
 * before stopping, so the next available surface opens playback afresh.
 */
package app.video.player.listener;

import android.graphics.SurfaceTexture;
import android.os.Build;
import android.view.TextureView;

import app.video.player.VideoPlayer2;

import com.dalbera.video.widget.VideoTextureView;

public class SurfaceTextureHandler implements TextureView.SurfaceTextureListener {

    private VideoPlayer2 player;
    private VideoTextureView textureView;
    private SurfaceTexture surfaceTexture;

    public SurfaceTextureHandler(VideoPlayer2 videoPlayer, VideoTextureView textureView) {
        this.player = videoPlayer;
        this.textureView = textureView;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (surfaceTexture == null) {
            surfaceTexture = surface;
            player.setSurfaceTexture(surfaceTexture);
            // The player must already exist from createPlayer, or openDataSource does nothing.
            player.openDataSource();
        } else {
            // Reached only when a second surface arrives with no destroy in between; the stored
            // texture is reattached, which TextureView supports from API 16.
            if (Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT) {
                textureView.setSurfaceTexture(surfaceTexture);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        surfaceTexture = null;
        player.saveProgressAndStop();
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
