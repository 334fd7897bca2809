/*
 * Plays a single video on its own screen. initView looks up the views, creates a VideoPlayer2 for
 * the presenter's URL and attaches listener objects that receive the same loading view and
 * controller. It also installs orientation tracking, click handlers and a config-change hook. The
 * frame view's selected flag tracks whether the controller is shown; toggling it shows or hides
 * the controller, and while it is shown a 3 s handler task toggles it back. enterFullScreen and
 * exitFullScreen lock the orientation, set the system bars and notify listeners, and both return
 * at once for a landscape video. Most fields stay null until initView runs.
 */
package app.video.fragment;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.callback4.ConfigurationListener;
import app.base.ui.TitleFragment;
import app.ui.helper.HandlerUtils;
import app.video.contract.VideoCallback;
import app.video.orientation.FullScreenCallback;
import app.video.orientation.OrientationHelper;
import app.video.player.VideoPlayer2;
import app.video.player.listener.CompletionListener;
import app.video.player.listener.ControllerHideHelper;
import app.video.player.listener.ErrorListener;
import app.video.player.listener.InfoListener;
import app.video.player.listener.PreparedListener;
import app.video.player.listener.SeekCompleteListener;
import app.video.player.listener.SurfaceTextureHandler;
import app.video.player.listener.VideoControlDelegate;
import app.video.player.listener.VideoSizeChangedListener;
import app.video.fragment2.VideoFragmentState;

import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.video.R;
import com.dalbera.video.widget.VideoContentLayout;
import com.dalbera.video.widget.VideoControllerLayout;
import com.dalbera.video.widget.VideoLoadingView;
import com.dalbera.video.widget.VideoTextureView;

public abstract class VideoPlayFragment<Presenter extends VideoFragmentState> extends TitleFragment<Presenter> implements VideoCallback {
    /**
     * Optional; notifyFullScreenChanged skips the report while it is null.
     */
    private FullScreenListener fullScreenListener;
    public OrientationHelper orientationHelper;
    public VideoContentLayout contentLayout;
    public VideoControlDelegate playbackController;
    /**
     * Set through setOrientationCallback; enterFullScreen and exitFullScreen skip it when null,
     * but setFullScreen calls it without a check, so it must be set first.
     */
    public FullScreenCallback fullScreenCallback;
    public VideoPlayer2 player;
    public CompletionListener completionHandler;
    public ViewGroup playLayout;
    public View bigPlayButton;
    /**
     * Holds the view with id fragment_video_play_frame; its selected state means "controller
     * shown" and decides whether an auto-hide task is posted.
     */
    public View fullscreenButton;
    public VideoTextureView textureView;
    public VideoLoadingView loadingView;
    public VideoControllerLayout controllerLayout;
    /**
     * Chooses landscape over portrait when enterFullScreen locks the orientation.
     */
    public boolean landscape;
    /**
     * Read from the presenter's play flag in initView; when true, enterFullScreen and
     * exitFullScreen return at once and isLazyLoad finishes the activity.
     */
    public boolean isLandscapeVideo;

    public interface FullScreenListener {
        void onFullScreenChanged(boolean full, boolean controllerShown);
    }

    /**
     * Static accessor the rotation callback in initView uses to reach this fragment's activity.
     */
    public static Activity getActivity(VideoPlayFragment fragment) {
        return fragment.activity;
    }

    /**
     * Called both by the frame click and by the 3 s auto-hide task; each call flips the frame's
     * selected state once.
     */
    public static void onHideControllerTask(VideoPlayFragment fragment) {
        fragment.toggleFullscreenButton();
    }

    private void setSystemUiVisible(boolean visible) {
        Window window = this.activity.getWindow();
        if (visible) {
            // Immersive full screen: hide navigation and status bars
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.getDecorView().setSystemUiVisibility(5894);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Stable full screen layout with visible system bars
            window.getDecorView().setSystemUiVisibility(5376);
        }
    }

    private void setControllerVisible(boolean visible) {
        // INVISIBLE, not GONE, so the controller keeps its layout space while hidden.
        this.controllerLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Flips the frame's selected state, passes the new value to the onFullScreenChange hook and to
     * the controller's visibility, then restarts the auto-hide timer. Example: true becomes false,
     * so the controller turns invisible and no hide task is posted; false becomes true, so it
     * shows and a hide is scheduled in 3 s.
     */
    private void toggleFullscreenButton() {
        this.fullscreenButton.setSelected(!this.fullscreenButton.isSelected());
        onFullScreenChange(this.fullscreenButton.isSelected());
        setControllerVisible(this.fullscreenButton.isSelected());
        showControllersTemporarily();
    }

    /**
     * Subclasses may override this; by default contentLayout and playLayout resolve to the same
     * view.
     */
    public int getVideoLayoutId() {
        return R.id.fragment_video_play_layout;
    }

    /**
     * False before initView, while controllerLayout is still null.
     */
    public boolean isControllerShowing() {
        VideoControllerLayout videoControllerLayout = this.controllerLayout;
        return videoControllerLayout != null && videoControllerLayout.isScreenSelected();
    }

    /**
     * Does nothing for landscape videos, which keep their own layout; otherwise it locks the
     * orientation to landscape or portrait.
     */
    public void enterFullScreen() {
        if (this.isLandscapeVideo) {
            return;
        }
        FullScreenCallback fullScreenCallback = this.fullScreenCallback;
        if (fullScreenCallback != null) {
            fullScreenCallback.onEnterFullScreen();
        }
        onFullScreenChange(true);
        if (this.landscape) {
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        notifyFullScreenChanged();
        // With an idle player, setFullScreen(false) hides this fragment through hideChildFragment
        // unless the controller reports its screen selected, and then notifies listeners a second
        // time.
        if (this.player.isIdle()) {
            setFullScreen(false);
        }
        setSystemUiVisible(true);
    }

    /**
     * Always returns to portrait and restores the system bars.
     */
    public void exitFullScreen() {
        if (this.isLandscapeVideo) {
            return;
        }
        FullScreenCallback fullScreenCallback = this.fullScreenCallback;
        if (fullScreenCallback != null) {
            fullScreenCallback.onExitFullScreen();
        }
        onFullScreenChange(false);
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        notifyFullScreenChanged();
        setSystemUiVisible(false);
    }

    public void notifyFullScreenChanged() {
        FullScreenListener fullScreenListener = this.fullScreenListener;
        if (fullScreenListener != null) {
            // The first argument is the player's active state, the second is controller
            // visibility; the player must already exist, so this needs initView to have run.
            fullScreenListener.onFullScreenChanged(this.player.isActive(), isControllerShowing());
        }
    }

    public void showPausedState() {
        // playLayout is set in initView, so before that, for example on an early onPause, nothing
        // happens.
        if (this.playLayout != null) {
            this.loadingView.setVisibility(View.INVISIBLE);
            this.bigPlayButton.setVisibility(View.VISIBLE);
            this.playbackController.pause();
        }
    }

    public void showControllersTemporarily() {
        // Clearing pending handler callbacks first makes repeated calls restart the 3 s countdown
        // rather than stack hide tasks.
        cancelHideTask();
        // A hide is scheduled only while the controller is shown; the task toggles the frame back
        // to unselected.
        if (this.fullscreenButton.isSelected()) {
            HandlerUtils.postDelayed(this.handler, new Runnable() {
                @Override
                public void run() {
                    VideoPlayFragment.onHideControllerTask(VideoPlayFragment.this);
                }
            }, 3000L);
        }
    }

    public void onCompleted() {
        // Invokes the same completion listener the player was given, with a null argument.
        this.completionHandler.onCompletion(null);
    }

    public void cancelHideTask() {
        HandlerUtils.removeAllCallbacks(this.handler);
    }

    public void setFullScreenListener(FullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }

    public void setOrientationCallback(FullScreenCallback fullScreenCallback) {
        this.fullScreenCallback = fullScreenCallback;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    /**
     * The controller check comes first: when controllerLayout exists and reports its screen
     * selected, only the lock callback runs. Otherwise true passes this fragment to
     * showChildFragment, and false passes it to hideChildFragment and then notifies the
     * full-screen listener.
     */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreenCallback.onOrientationLockChanged(fullScreen);
        VideoControllerLayout videoControllerLayout = this.controllerLayout;
        if (videoControllerLayout == null || !videoControllerLayout.isScreenSelected()) {
            if (fullScreen) {
                showChildFragment(this);
            } else {
                hideChildFragment(this);
                notifyFullScreenChanged();
            }
        }
    }

    /**
     * Empty hook for subclasses; it gets the frame's selected state from toggleFullscreenButton
     * and fixed true or false from enterFullScreen and exitFullScreen.
     */
    public void onFullScreenChange(boolean full) {
    }

    @Override
    public void initView(View rootView, LayoutInflater layoutInflater) {
        super.initView(rootView, layoutInflater);
        this.contentLayout = rootView.findViewById(getVideoLayoutId());
        // Enable hardware acceleration for the window
        this.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        this.isLandscapeVideo = ((VideoFragmentState) this.presenter).getPlayFlag();
        this.playLayout = rootView.findViewById(R.id.fragment_video_play_layout);
        this.controllerLayout = rootView.findViewById(R.id.fragment_video_play_controller_layout);
        this.loadingView = rootView.findViewById(R.id.fragment_video_play_loading_view);
        this.bigPlayButton = rootView.findViewById(R.id.fragment_video_play_big_btn);
        this.bigPlayButton.setOnClickListener(new BigPlayClickListener(this));
        this.fullscreenButton = rootView.findViewById(R.id.fragment_video_play_frame);
        this.textureView = rootView.findViewById(R.id.fragment_video_play_texture);
        // The player has to exist before the listeners below, which each take it in their
        // constructors.
        VideoPlayer2 videoPlayer = new VideoPlayer2();
        this.player = videoPlayer;
        videoPlayer.setPlayerViewHost(this);
        this.player.setDataSource(((VideoFragmentState) this.presenter).getVideoUrl());
        // Each listener receives the same loadingView and controllerLayout instances this fragment
        // uses.
        InfoListener infoListener = new InfoListener(this.player, this.loadingView, this.controllerLayout);
        this.player.setInfoListener(infoListener);
        // Also kept in completionHandler so onCompleted can call it directly.
        CompletionListener completionListener = new CompletionListener(this, this.player, this.loadingView, this.controllerLayout, this.bigPlayButton);
        this.completionHandler = completionListener;
        this.player.setCompletionListener(completionListener);
        ErrorListener errorListener = new ErrorListener(this.player, this.loadingView, this.controllerLayout);
        this.player.setErrorListener(errorListener);
        VideoSizeChangedListener videoSizeChangedListener = new VideoSizeChangedListener(this, this.textureView);
        this.player.setVideoSizeListener(videoSizeChangedListener);
        PreparedListener preparedListener = new PreparedListener(this.player, this.controllerLayout);
        this.player.setPreparedListener(preparedListener);
        ControllerHideHelper controllerHideHelper = new ControllerHideHelper(this.controllerLayout);
        this.player.setControllerHider(controllerHideHelper);
        SeekCompleteListener seekCompleteListener = new SeekCompleteListener(this.controllerLayout);
        this.player.setSeekCompleteListener(seekCompleteListener);
        OrientationHelper orientationHelper = new OrientationHelper(this.activity);
        this.orientationHelper = orientationHelper;
        orientationHelper.setCallback(new OrientationHelper.OrientationChangeListener() {
            @Override
            public void onRotated(int orientation) {
                // A rotation is applied only when no controller exists or it reports its screen
                // selected; otherwise the reading is ignored. The texture view is then asked to
                // lay out again for the new orientation.
                if (VideoPlayFragment.this.controllerLayout == null || VideoPlayFragment.this.controllerLayout.isScreenSelected()) {
                    VideoPlayFragment.getActivity(VideoPlayFragment.this).setRequestedOrientation(orientation);
                    VideoPlayFragment.this.textureView.requestLayout();
                }
            }
        });
        // Starts sensor readings; onDestroy disables them again.
        this.orientationHelper.enable();
        // The delegate is both the controller's listener and the target of the pause, play and
        // exitFullScreen calls from this fragment.
        VideoControlDelegate videoControlDelegate = new VideoControlDelegate(this, this.contentLayout, this.player, this.controllerLayout, this.textureView);
        this.playbackController = videoControlDelegate;
        this.controllerLayout.setOnVideoControllerListener(videoControlDelegate);
        // Set to true first so the toggle below lands on false: the controller starts invisible
        // and no hide task is posted.
        this.fullscreenButton.setSelected(true);
        toggleFullscreenButton();
        this.fullscreenButton.setOnClickListener(new FrameClickListener(this));
        SurfaceTextureHandler surfaceTextureHandler = new SurfaceTextureHandler(this.player, this.textureView);
        this.textureView.setSurfaceTextureListener(surfaceTextureHandler);
        Activity activity = this.activity;
        // Only a BaseActivity offers config-change listeners; under other hosts, turning to
        // portrait does not leave full screen through this hook.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).addConfigChangeListener(new ConfigurationListener() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // Going back to portrait leaves full screen.
                    if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        // Calls the delegate's exitFullScreen, not this fragment's.
                        VideoPlayFragment.this.playbackController.exitFullScreen();
                    }
                }
            });
        }
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoPlayer2 videoPlayer = this.player;
        // The null checks cover a fragment destroyed before initView created these objects.
        if (videoPlayer != null) {
            videoPlayer.release(true);
        }
        OrientationHelper orientationHelper = this.orientationHelper;
        if (orientationHelper != null) {
            orientationHelper.disable();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the fragment also pauses playback and brings the big play button back.
        showPausedState();
    }

    public void playVideo() {
        this.bigPlayButton.setVisibility(View.INVISIBLE);
        // An idle player shows loading, is prepared, and has the texture view re-inserted at child
        // index 1 of playLayout, so it draws after child 0. Any other state resumes playback
        // through the delegate.
        if (this.player.isIdle()) {
            this.loadingView.setVisibility(View.VISIBLE);
            this.player.prepareIfIdle();
            this.playLayout.removeView(this.textureView);
            this.playLayout.addView(this.textureView, 1);
            return;
        }
        this.playbackController.play();
    }

    public void setVideoUrl(String videoUrl) {
        ((VideoFragmentState) this.presenter).setVideoUrl(videoUrl);
        // Reuses the same player: release(false) here versus release(true) in onDestroy, then the
        // new source is set and playVideo starts it.
        this.player.release(false);
        this.player.setDataSource(videoUrl);
        playVideo();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        playVideo();
    }

    @Override
    public boolean isLazyLoad() {
        // Has side effects despite the query name: a landscape video finishes the activity,
        // otherwise the delegate leaves full screen; both paths return true.
        if (((VideoFragmentState) this.presenter).getPlayFlag()) {
            this.activity.finish();
            return true;
        }
        this.playbackController.exitFullScreen();
        return true;
    }
}
