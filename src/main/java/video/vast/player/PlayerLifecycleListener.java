/*
 * Relays video player lifecycle callbacks to a VastVideoPlayerController: start and resume start
 * the controller's repeatable action, while completion, stop, error, pause and reset stop it.
 * Start, completion, error, pause and resume are also forwarded to the controller's event listener
 * when one is set, and completion also marks the controller as completed.
 */
package video.vast.player;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.exception.VideoPlayerException;

public class PlayerLifecycleListener implements VideoPlayer.LifecycleListener {
    public final VastVideoPlayerController controller;

    public PlayerLifecycleListener(VastVideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onStarted(@NonNull final VideoPlayer videoPlayer) {
        // The repeatable action starts before the listener hears of the start, and the duration
        // and volume are read from the player at the moment of the callback.
        controller.getRepeatableAction().start();
        Objects.onNotNull(controller.getListener(), vastVideoPlayerControllerVideoEventListener -> vastVideoPlayerControllerVideoEventListener.onVideoStarted(videoPlayer.getDuration(), videoPlayer.getCurrentVolume()));
    }

    @Override
    public void onCompleted(@NonNull final VideoPlayer videoPlayer) {
        // The listener is notified before the repeatable action stops and before the completed
        // flag is set; with no listener set, only the stop and the flag happen.
        Objects.onNotNull(controller.getListener(), vastVideoPlayerControllerVideoEventListener -> vastVideoPlayerControllerVideoEventListener.onVideoCompleted());
        controller.getRepeatableAction().stop();
        controller.setCompleted(true);
    }

    @Override
    public void onStopped(@NonNull final VideoPlayer videoPlayer) {
        controller.getRepeatableAction().stop();
    }

    @Override
    public void onReleased(@NonNull final VideoPlayer videoPlayer) {
    }

    @Override
    public void onError(@NonNull final VideoPlayer videoPlayer, @NonNull final VideoPlayerException ignored) {
        // Every player error is reported with code 400, whatever the exception type; the exception
        // itself is not passed on.
        Objects.onNotNull(controller.getListener(), vastVideoPlayerControllerVideoEventListener -> vastVideoPlayerControllerVideoEventListener.onVideoError(400));
        controller.getRepeatableAction().stop();
    }

    @Override
    public void onPaused(@NonNull final VideoPlayer videoPlayer) {
        Objects.onNotNull(controller.getListener(), vastVideoPlayerControllerVideoEventListener -> vastVideoPlayerControllerVideoEventListener.onVideoPaused());
        controller.getRepeatableAction().stop();
    }

    @Override
    public void onSeekComplete(@NonNull final VideoPlayer videoPlayer) {
    }

    @Override
    public void onReset(@NonNull final VideoPlayer videoPlayer) {
        controller.getRepeatableAction().stop();
    }

    @Override
    public void onResumed(@NonNull final VideoPlayer videoPlayer) {
        controller.getRepeatableAction().start();
        Objects.onNotNull(controller.getListener(), VastVideoPlayerController.VideoEventListener::onVideoResumed);
    }
}
