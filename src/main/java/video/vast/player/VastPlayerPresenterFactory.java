/*
 * Builds a VastVideoPlayerPresenter asynchronously: loadPresenter asks the VastVideoPlayerLoader
 * to prepare a player controller for the scenario's media file, and the loader's callback reaches
 * createPresenter through onPlayerPrepared. On success the controller is combined with an icon
 * presenter, a companion presenter, a state machine and the given player model into a presenter;
 * on failure the loader's exception is handed on unchanged. Either way the outcome reaches the
 * caller only through the action consumer, as an Either whose left holds the presenter and whose
 * right holds the exception.
 */
package video.vast.player;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.ad.VideoAdViewFactory;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.tracking.VastErrorTracker;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerStateMachineFactory;
import com.smaato.sdk.video.vast.vastplayer.VideoSettings;
import com.smaato.sdk.video.vast.widget.companion.CompanionPresenterFactory;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.icon.IconPresenterFactory;

public class VastPlayerPresenterFactory {

    @NonNull
    private final VastVideoPlayerLoader videoPlayerLoader;
    @NonNull
    private final CompanionPresenterFactory companionPresenterFactory;
    @NonNull
    private final IconPresenterFactory iconPresenterFactory;
    @NonNull
    private final VastVideoPlayerStateMachineFactory stateMachineFactory;

    public VastPlayerPresenterFactory(@NonNull VastVideoPlayerLoader videoPlayerLoader,
                                      @NonNull CompanionPresenterFactory companionPresenterFactory,
                                      @NonNull IconPresenterFactory iconPresenterFactory,
                                      @NonNull VastVideoPlayerStateMachineFactory stateMachineFactory) {
        this.videoPlayerLoader = Objects.requireNonNull(videoPlayerLoader);
        this.companionPresenterFactory = Objects.requireNonNull(companionPresenterFactory);
        this.iconPresenterFactory = Objects.requireNonNull(iconPresenterFactory);
        this.stateMachineFactory = Objects.requireNonNull(stateMachineFactory);
    }

    /**
     * Nothing is returned; the result is delivered to action from the loader's callback, which may
     * run after this method has returned.
     */
    public void loadPresenter(@NonNull final Logger logger,
                              @NonNull final VastScenario vastScenario,
                              @NonNull final VastVideoPlayerModel videoPlayerModel,
                              @NonNull final VastErrorTracker vastErrorTracker,
                              @NonNull final NonNullConsumer<Either<VastVideoPlayerPresenter, Exception>> action,
                              @NonNull final VideoSettings videoSettings,
                                       final VideoAdViewFactory.VideoPlayerListener videoPlayerEventsListener) {

        // logger, videoPlayerModel and action are checked up front; vastScenario is not checked
        // here but is dereferenced for its media file scenario in the call below.
        Objects.requireNonNull(logger);
        Objects.requireNonNull(videoPlayerModel);
        Objects.requireNonNull(action);

        // The error tracker and events listener go only to the loader; the presenter built later
        // receives neither.
        videoPlayerLoader.prepareVideoPlayer(logger,
                vastScenario.vastMediaFileScenario,
                vastErrorTracker,
                videoControllerEither -> onPlayerPrepared(logger, vastScenario, videoPlayerModel, action, videoControllerEither),
                videoSettings, videoPlayerEventsListener);

    }

    private void onPlayerPrepared(Logger logger,
                                  @NonNull final VastScenario vastScenario,
                                  @NonNull final VastVideoPlayerModel videoPlayerModel,
                                  @NonNull final NonNullConsumer<Either<VastVideoPlayerPresenter, Exception>> action,
                                  Either<VastVideoPlayerController, Exception> videoControllerEither) {
        createPresenter(logger, vastScenario, videoPlayerModel, videoControllerEither, action);
    }

    private void createPresenter(@NonNull final Logger logger,
                                 @NonNull final VastScenario vastScenario,
                                 @NonNull final VastVideoPlayerModel videoPlayerModel,
                                 @NonNull final Either<VastVideoPlayerController, Exception> videoControllerEither,
                                 @NonNull final NonNullConsumer<Either<VastVideoPlayerPresenter, Exception>> action) {
        // The right side is checked first: a non-null exception means the controller failed to
        // load, and the left side is then never read.
        final Exception error = videoControllerEither.right();

        if (error != null) {
            action.accept(Either.right(error));
            return;
        } else {
            // With no error the left side is expected to hold the controller, and requireNonNull
            // guards that expectation.
            final VastVideoPlayerController vastVideoPlayerController = Objects.requireNonNull(videoControllerEither.left());

            // Icons are built from the media file scenario only, while the companion presenter and
            // the state machine take the whole scenario.
            final VastElementPresenter iconPresenter = iconPresenterFactory.create(logger,
                    vastScenario.vastMediaFileScenario);

            final VastElementPresenter companionPresenter = companionPresenterFactory
                    .create(logger, vastScenario);

            // The state machine's states are PresenterState values and its transitions are driven
            // by PresenterEvent values.
            final StateMachine<PresenterEvent, PresenterState> vastVideoPlayerStateMachine = stateMachineFactory.create(vastScenario);

            action.accept(Either.left(
                    new VastVideoPlayerPresenter(
                            logger,
                            videoPlayerModel,
                            companionPresenter,
                            iconPresenter,
                            vastVideoPlayerController,
                            vastVideoPlayerStateMachine
                            )
                    )
            );
        }
    }

}
