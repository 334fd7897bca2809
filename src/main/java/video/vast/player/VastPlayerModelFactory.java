/*
 * Builds a VastVideoPlayerModel for one VAST scenario, combining per-call inputs (logger,
 * scenario, error tracker, auto-start flag, listener) with the link handler, tracker creators and
 * skip setting fixed when the factory is made. Each call creates its own click handler, beacon
 * tracker and event tracker, so no click handler or tracker is shared between the models it
 * returns.
 */
package video.vast.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.ad.VideoAdViewFactory;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.tracking.VastBeaconTracker;
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator;
import com.smaato.sdk.video.vast.tracking.VastErrorTracker;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel;

public class VastPlayerModelFactory {
    @NonNull
    private final LinkHandler linkHandler;
    @NonNull
    private final VastEventTrackerCreator eventTrackerCreator;
    @NonNull
    private final VastBeaconTrackerCreator beaconTrackerCreator;
    /**
     * Applies to every model this factory creates, unlike autoStart, which the caller chooses on
     * each call.
     */
    private final boolean skipEnabled;

    public VastPlayerModelFactory(@NonNull LinkHandler linkHandler,
                                  @NonNull VastEventTrackerCreator eventTrackerCreator,
                                  @NonNull VastBeaconTrackerCreator beaconTrackerCreator,
                                  boolean skipEnabled) {
        this.linkHandler = Objects.requireNonNull(linkHandler);
        this.eventTrackerCreator = Objects.requireNonNull(eventTrackerCreator);
        this.beaconTrackerCreator = Objects.requireNonNull(beaconTrackerCreator);
        this.skipEnabled = skipEnabled;
    }

    @NonNull
    public VastVideoPlayerModel createPlayerModel(@NonNull Logger logger, @NonNull VastScenario vastScenario,
                                                  @NonNull VastErrorTracker vastErrorTracker, boolean autoStart,
                                                  @Nullable VideoAdViewFactory.VideoPlayerListener videoPlayerListener) {
        // Click targets come from the scenario's media file videoClicks, which may be null; the
        // click handler then has no click-through fallback.
        final VastClickHandler vastClickHandler = new VastClickHandler(logger, linkHandler, vastScenario.vastMediaFileScenario.videoClicks);

        // Both trackers are created from the full scenario rather than only its media file part.
        final VastBeaconTracker vastBeaconTracker = beaconTrackerCreator.createBeaconTracker(vastScenario);
        final VastEventTracker vastEventTracker = eventTrackerCreator.createEventTracker(vastScenario);

        return new VastVideoPlayerModel(vastErrorTracker, vastEventTracker,
                vastBeaconTracker, vastClickHandler, skipEnabled, autoStart, videoPlayerListener);
    }
}
