/*
 * Turns a VAST media file into a ready VastVideoPlayerController. prepareVideoPlayer asks the
 * VideoPlayerPreparer for a new player, and its callback runs validatePlayer through
 * onPlayerCreated. A prepared player is kept only if its reported duration is close to the
 * scenario's duration; it then gets a resize manager, a skip-button visibility manager and an
 * initial volume, and is wrapped in a controller. Every failure, whether from preparation or from
 * the duration check, is recorded on the error tracker and reported to the caller as the right
 * side of the Either passed to action.
 */
package video.vast.player;

import android.media.AudioManager;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.ad.VideoAdViewFactory;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.VastMediaFileScenario;
import com.smaato.sdk.video.vast.tracking.VastErrorTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.smaato.sdk.video.vast.vastplayer.RepeatableActionFactory;
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerPreparer;
import com.smaato.sdk.video.vast.vastplayer.VideoSettings;
import com.smaato.sdk.video.vast.vastplayer.VideoViewResizeManager;
import com.smaato.sdk.video.vast.vastplayer.exception.MalformedVideoPlayerException;
import com.smaato.sdk.video.vast.vastplayer.exception.UnsupportedVideoPlayerException;

public class VastVideoPlayerLoader {

    @NonNull
    private final VideoPlayerPreparer videoPlayerPreparer;
    /**
     * Passed on to each controller created here rather than used by the loader itself.
     */
    @NonNull
    private final RepeatableActionFactory repeatableActionFactory;
    private final boolean isAutoStart;

    public VastVideoPlayerLoader(@NonNull VideoPlayerPreparer videoPlayerPreparer,
                                 @NonNull RepeatableActionFactory repeatableActionFactory,
                                 boolean autoStart) {
        this.videoPlayerPreparer = Objects.requireNonNull(videoPlayerPreparer);
        this.repeatableActionFactory = Objects.requireNonNull(repeatableActionFactory);
        this.isAutoStart = autoStart;
    }

    public void prepareVideoPlayer(@NonNull Logger logger,
                                   @NonNull VastMediaFileScenario vastMediaFileScenario,
                                   @NonNull VastErrorTracker tracker,
                                   @NonNull NonNullConsumer<Either<VastVideoPlayerController, Exception>> action,
                                   @NonNull VideoSettings videoSettings,
                                   VideoAdViewFactory.VideoPlayerListener videoPlayerEventsListener) {
        Objects.requireNonNull(logger);
        Objects.requireNonNull(action);

        // Only the MediaFile goes to the preparer; the scenario, tracker and settings are captured
        // by the callback for validation.
        videoPlayerPreparer.prepareNewVideoPlayer(logger,
                vastMediaFileScenario.mediaFile,
                videoPlayerEither -> onPlayerCreated(vastMediaFileScenario, tracker, action, videoSettings, videoPlayerEither),
                videoPlayerEventsListener);
    }

    private void onPlayerCreated(final VastMediaFileScenario vastMediaFile, final @NonNull VastErrorTracker tracker, final @NonNull NonNullConsumer<Either<VastVideoPlayerController, Exception>> action, @NonNull VideoSettings videoSettings, Either<VideoPlayer, Exception> videoPlayerEither) {
        validatePlayer(vastMediaFile, videoPlayerEither, tracker, action, videoSettings);
    }

    private void validatePlayer(@NonNull final VastMediaFileScenario vastMediaFileScenario,
                                @NonNull final Either<VideoPlayer, Exception> videoPlayerEither,
                                @NonNull final VastErrorTracker vastErrorTracker,
                                @NonNull final NonNullConsumer<Either<VastVideoPlayerController, Exception>> action,
                                @NonNull VideoSettings videoSettings) {
        final MediaFile mediaFile = vastMediaFileScenario.mediaFile;
        final Exception error = videoPlayerEither.right();
        if (error == null) {
            final VideoPlayer videoPlayer = Objects.requireNonNull(videoPlayerEither.left());
            // Example: a reported duration of 33500 against an expected 30000 gives a gap of 3500,
            // which exceeds 3000 and rejects the player with error code 202; 32900 gives 2900 and
            // is accepted. The check uses the absolute gap, so players shorter than expected are
            // judged the same way.
            final long duration = videoPlayer.getDuration();
            final long expectedDuration = vastMediaFileScenario.duration;

            // Reject the player if its duration is off by more than 3 seconds
            if (Math.abs(duration - expectedDuration) > 3_000L) {
                vastErrorTracker.track(new PlayerState.Builder()
                        .setErrorCode(202)
                        .build());
                // The rejected player is not passed to action, only a new exception describing the
                // mismatch.
                action.accept(Either.right(new Exception("Video player expecting different duration")));
            } else {
                VideoViewResizeManager resizeManager = VideoViewResizeManager.create(mediaFile);
                SkipButtonVisibilityManager skipButtonVisibilityManager = SkipButtonVisibilityManager.create(videoSettings);

                // Volume is 1 only when the ringer is in normal mode and the settings ask for
                // sound; silent or vibrate mode, or sound turned off, starts the player muted at
                // 0.
                videoPlayer.setVolume(videoPlayer.getRingerMode() == AudioManager.RINGER_MODE_NORMAL && videoSettings.isVideoSoundOn ? 1.f : 0.f);

                // The controller gets the settings' sound flag, not the volume chosen above, so
                // the two can differ when the ringer is not in normal mode.
                action.accept(Either.left(
                        new VastVideoPlayerController(
                                videoPlayer, vastMediaFileScenario, resizeManager,
                                skipButtonVisibilityManager, repeatableActionFactory,
                                videoSettings.isVideoSoundOn)));
            }
        } else {
            // Map the preparation failure to the error code to track
            try {
                // Rethrowing lets the catch clauses sort the exception by type: an
                // UnsupportedVideoPlayerException or MalformedVideoPlayerException is tracked with
                // code 405, any other exception with 400.
                throw error;
            } catch (final UnsupportedVideoPlayerException | MalformedVideoPlayerException ignored) {
                vastErrorTracker.track(new PlayerState.Builder()
                        .setErrorCode(405)
                        .build());
            } catch (final Exception ignored) {
                vastErrorTracker.track(new PlayerState.Builder()
                        .setErrorCode(400)
                        .build());
            }
            // The original exception, not a wrapper, is passed to action after it has been
            // tracked.
            action.accept(Either.right(error));
        }
    }

}
