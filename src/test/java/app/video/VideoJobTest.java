package app.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.View;

import com.dalbera.lib.activity.BaseActivity;

import com.dalbera.video.widget.VideoFrameLayout;

import app.activity.launch.ActivityLauncher;
import app.archive.support.Pages;
import app.home.Screens;
import app.tk.main.fragment.TkVideoPlayFragment;
import app.video.player.state.PlayerState2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * A game's video page prepares the video as soon as it shows, plays it once the texture
 * view's surface is there, and pauses back to the big play button.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobTest {

    private static final String VIDEO = "https://videos.example/toca/trailer.mp4";

    @Test
    public void theVideoPlaysAndPauses() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(30000, 0));
        Intent intent = new Intent();
        intent.putExtra("video_url", VIDEO);
        intent.putExtra("flag", false);
        ActivityLauncher.startWithIntent(Pages.app(), TkVideoPlayFragment.class, intent);
        BaseActivity host = (BaseActivity) Pages.openNext();
        TkVideoPlayFragment video = (TkVideoPlayFragment) host.fragment;
        assertEquals(View.VISIBLE, video.loadingView.getVisibility());
        assertEquals(View.INVISIBLE, video.bigPlayButton.getVisibility());
        Screens.drawn("video-play", host.getWindow().getDecorView(), video.textureView, video.loadingView);

        video.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 640, 360);
        Pages.waitFor("the video playing", () -> video.player.getState() == PlayerState2.STATE_PLAYING);

        video.showPausedState();
        assertEquals(PlayerState2.STATE_PAUSED, video.player.getState());
        assertEquals(View.VISIBLE, video.bigPlayButton.getVisibility());
    }

    @Test
    public void aPauseAfterTheVideoCameBackGoesOnWhereItPaused() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(30000, 0));
        Intent intent = new Intent();
        intent.putExtra("video_url", VIDEO);
        intent.putExtra("flag", false);
        ActivityLauncher.startWithIntent(Pages.app(), TkVideoPlayFragment.class, intent);
        TkVideoPlayFragment video = (TkVideoPlayFragment) ((BaseActivity) Pages.openNext()).fragment;
        SurfaceTexture surface = new SurfaceTexture(false);
        video.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 640, 360);
        Pages.waitFor("the video playing", () -> video.player.getState() == PlayerState2.STATE_PLAYING);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // The video leaves the screen at about 5 s and comes back there.
        video.textureView.getSurfaceTextureListener().onSurfaceTextureDestroyed(surface);
        video.playVideo();
        video.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 640, 360);
        Pages.waitFor("the video playing again", () -> video.player.getState() == PlayerState2.STATE_PLAYING);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // Paused at about 10 s and played again, it goes on from there.
        video.showPausedState();
        video.playVideo();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(String.valueOf(video.player.getCurrentPosition()), video.player.getCurrentPosition() >= 9000);
    }

    @Test
    public void leavingFullScreenGoesBackToWhereTheVideoFrameWasScrolled() {
        VideoFrameLayout frame = new VideoFrameLayout(RuntimeEnvironment.getApplication(), null);
        frame.scrollTo(0, 120);
        frame.onEnterFullScreen();
        assertEquals(0, frame.getScrollY());
        frame.onExitFullScreen();
        assertEquals(120, frame.getScrollY());
    }
}
