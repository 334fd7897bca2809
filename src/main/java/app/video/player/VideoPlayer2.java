/*
 * Wraps one Android MediaPlayer and keeps its own playback state and screen mode beside it.
 * createPlayer builds a fresh player wired to the injected listeners, the surface texture handler
 * then calls openDataSource to start asynchronous preparation, and the listeners report progress
 * back through updateState, which stores the values and notifies the host fragment. The listeners,
 * host and controller hider must be set before createPlayer, release or updateState run.
 * savedPosition carries the playback point across a release so a later resume can seek back to it.
 */
package app.video.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.video.fragment.VideoPlayFragment;
import app.video.player.listener.BufferingUpdateListener;
import app.video.player.listener.CompletionListener;
import app.video.player.listener.ControllerHideHelper;
import app.video.player.listener.ErrorListener;
import app.video.player.listener.InfoListener;
import app.video.player.listener.PreparedListener;
import app.video.player.listener.SeekCompleteListener;
import app.video.player.listener.VideoSizeChangedListener;
import app.video.player.state.PlayerMode;
import app.video.player.state.PlayerState2;

public class VideoPlayer2 {

    /**
     * Null whenever no player exists; getCurrentPosition, seekTo, release and saveProgressAndStop
     * check for that, while pause and resume rely on the state implying a live player.
     */
    private MediaPlayer mediaPlayer;

    private Context        context;

    private VideoPlayFragment host;

    private SurfaceTexture surfaceTexture;

    private PlayerState2 state = PlayerState2.STATE_IDLE;

    private PlayerMode mode = PlayerMode.PLAYER_IDLE;

    private String dataSource;

    private long startPosition;

    /**
     * Milliseconds kept across a release; resume seeks to it and then clears it, and reset(true)
     * drops it.
     */
    private long savedPosition;

    /**
     * True from the start of createPlayer until openDataSource finishes, so isActive reports the
     * player busy while it is being rebuilt.
     */
    private boolean resetting;

    private CompletionListener completionListener;

    private ErrorListener errorListener;

    private InfoListener infoListener;

    private PreparedListener preparedListener;

    private SeekCompleteListener seekCompleteListener;

    private VideoSizeChangedListener videoSizeListener;

    private ControllerHideHelper controllerHider;

    public static SurfaceTexture getSurfaceTexture(VideoPlayer2 player) {
        return player.surfaceTexture;
    }

    public void prepareIfIdle() {
        // Completed and failed players are rebuilt as well as idle ones; any other state is left
        // alone.
        if (state == PlayerState2.STATE_IDLE || state == PlayerState2.STATE_ERROR || state == PlayerState2.STATE_COMPLETED) {
            createPlayer();
        }
    }

    public void reset(boolean clearSaved) {
        // Passing false keeps savedPosition, which the save-and-stop path relies on to restore the
        // playback point later.
        release(true);
        if (clearSaved) savedPosition = 0;
    }

    public long getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    public PlayerState2 getState() {
        return state;
    }

    public void createPlayer() {
        // Set before release so isActive stays true during the rebuild; release(false) sets idle
        // and normal mode without touching the controls. The new player has no data source yet, so
        // openDataSource must follow.
        resetting = true;
        release(false);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnInfoListener(infoListener);
        mediaPlayer.setOnBufferingUpdateListener(new BufferingUpdateListener(VideoPlayer2.this));
        mediaPlayer.setScreenOnWhilePlaying(true);
    }

    public boolean isIdle() {
        return PlayerState2.STATE_IDLE == state;
    }

    public boolean isActive() {
        return resetting ||
               PlayerState2.STATE_PREPARING == state ||
               PlayerState2.STATE_PREPARED == state ||
               PlayerState2.STATE_BUFFERING_PLAYING == state ||
               PlayerState2.STATE_PLAYING == state;
    }

    /**
     * Records the current position, then runs completion handling with clearSaved false so the
     * release keeps it. Example: stopped at 42000 ms, savedPosition becomes 42000, the player is
     * released to idle, and after the next preparation resume seeks back to 42000. Any exception
     * is printed and swallowed.
     */
    public void saveProgressAndStop() {
        try {
            if (!isIdle()) {
                savedPosition = mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
                if (savedPosition <= 0) savedPosition = 0;
                completionListener.handleCompletion(mediaPlayer, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openDataSource() {
        try {
            // Does nothing without a player or with an empty URL, yet resetting is still cleared
            // below.
            if (mediaPlayer != null && !TextUtils.isEmpty(dataSource)) {
                mediaPlayer.setDataSource(dataSource);
                // Preparation completes later in PreparedListener; the preparing state is recorded
                // as soon as it is requested.
                mediaPlayer.prepareAsync();
                updateState(PlayerState2.STATE_PREPARING, mode);
                // Minimal holder that only hands the player a Surface backed by the texture view's SurfaceTexture
                mediaPlayer.setDisplay(new SurfaceHolder() {
                    @Override public void addCallback(Callback callback) {}
                    @Override public void removeCallback(Callback callback) {}
                    @Override public boolean isCreating() { return false; }
                    @Override public void setType(int type) {}
                    @Override public void setFixedSize(int width, int height) {}
                    @Override public void setSizeFromLayout() {}
                    @Override public void setFormat(int format) {}
                    @Override public void setKeepScreenOn(boolean screenOn) {}
                    @Override public Canvas lockCanvas() { return null; }
                    @Override public Canvas lockCanvas(Rect dirty) { return null; }
                    @Override public void unlockCanvasAndPost(Canvas canvas) {}
                    @Override public Rect getSurfaceFrame() { return null; }
                    // Each call wraps the current texture in a new Surface.
                    @Override public Surface getSurface() { return new Surface(surfaceTexture); }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure during setup releases the player and hides the controls, leaving the state
            // idle.
            release(true);
        }
        resetting = false;
    }

    public void pause() {
        // Only a playing or buffering-while-playing player is paused; any other state makes this a
        // no-op. The second check cannot match after the first fires, since paused is neither of
        // those states.
        if (state == PlayerState2.STATE_PLAYING) {
            mediaPlayer.pause();
            state = PlayerState2.STATE_PAUSED;
            updateState(state, mode);
        }
        if (state == PlayerState2.STATE_BUFFERING_PLAYING) {
            mediaPlayer.pause();
            state = PlayerState2.STATE_BUFFERING_PAUSED;
            updateState(PlayerState2.STATE_PAUSED, mode);
        }
    }

    public void resume() {
        // Seeks first so playback restarts at the saved point; savedPosition is cleared once the
        // seek is issued, so later resumes continue from the current position.
        if (savedPosition > 0 && mediaPlayer != null) {
            seekTo((int) savedPosition);
            savedPosition = 0;
        }
        // Prepared is the state PreparedListener sets just before calling resume, so the first
        // start after preparation passes through here.
        if (state == PlayerState2.STATE_PAUSED || state == PlayerState2.STATE_PREPARED) {
            mediaPlayer.start();
            state = PlayerState2.STATE_PLAYING;
            updateState(state, mode);
        }
        // Resuming during buffering returns to buffering-playing; InfoListener moves it to playing
        // when buffering ends.
        if (state == PlayerState2.STATE_BUFFERING_PAUSED) {
            mediaPlayer.start();
            state = PlayerState2.STATE_BUFFERING_PLAYING;
            updateState(state, mode);
        }
    }

    public void release(boolean hideControls) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Nulled so later calls see that no player exists.
            mediaPlayer = null;
        }
        if (hideControls) controllerHider.hideControls();
        // Resets to idle and normal mode whether or not a player existed, and without updateState,
        // so the host is not notified.
        state = PlayerState2.STATE_IDLE;
        mode = PlayerMode.PLAYER_NORMAL;
    }

    public void seekTo(int milliseconds) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(milliseconds);
        }
    }

    public void setStartPosition(long position) {
        startPosition = position;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void updateState(PlayerState2 newState, PlayerMode newMode) {
        // NO_CHANGE and STATE_UN_CHANGE are markers that keep the current value, letting listeners
        // change only the state.
        if (PlayerState2.STATE_NO_CHANGE != newState) {
            state = newState;
        }
        if (PlayerMode.STATE_UN_CHANGE != newMode) {
            mode = newMode;
        }
        // The host is notified on every call, even when neither value changed.
        host.notifyFullScreenChanged();
    }

    public void setSurfaceTexture(SurfaceTexture texture) { this.surfaceTexture = texture; }
    public void setDataSource(String url) { this.dataSource = url; }
    public void setCompletionListener(CompletionListener listener) { this.completionListener = listener; }
    public void setErrorListener(ErrorListener listener) { this.errorListener = listener; }
    public void setInfoListener(InfoListener listener) { this.infoListener = listener; }
    public void setPreparedListener(PreparedListener listener) { this.preparedListener = listener; }
    public void setSeekCompleteListener(SeekCompleteListener listener) { this.seekCompleteListener = listener; }
    public void setVideoSizeListener(VideoSizeChangedListener listener) { this.videoSizeListener = listener; }
    public void setPlayerViewHost(VideoPlayFragment host) { this.host = host; }
    public void setControllerHider(ControllerHideHelper helper) { this.controllerHider = helper; }
}
