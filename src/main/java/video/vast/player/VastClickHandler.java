/*
 * Opens a click URL through the link handler in the background, falling back to the click-through
 * beacon of the video clicks when no URL is given. A flag marks a click in progress so that
 * further clicks are ignored until the link handler reports success or failure, at which point the
 * flag is cleared and the caller's matching callback runs.
 */
package video.vast.player;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.concurrent.atomic.AtomicReference;

public class VastClickHandler {

    @NonNull
    private final AtomicReference<Boolean> isHandlingClick = new AtomicReference<>(false);
    @NonNull
    private final LinkHandler linkHandler;
    @NonNull
    private final Logger logger;
    @Nullable
    private final VideoClicks videoClicks;

    public VastClickHandler(@NonNull final Logger logger,
                            @NonNull final LinkHandler linkHandler,
                            @Nullable final VideoClicks videoClicks) {
        this.linkHandler = Objects.requireNonNull(linkHandler);
        this.logger = Objects.requireNonNull(logger);
        this.videoClicks = videoClicks;
    }

    private void onUrlHandled(final Runnable onUrlHandled) {
        isHandlingClick.set(false);
        onUrlHandled.run();
    }

    private void onUrlFailed(@Nullable Runnable onUrlOpeningError,
                             @Nullable String uri) {
        isHandlingClick.set(false);
        Objects.onNotNull(onUrlOpeningError, Runnable::run);
        logger.error(LogDomain.VAST, "Seems to be an invalid URL: " + uri);
    }

    public void handleClick(@Nullable String uri,
                            @NonNull Runnable onUrlHandled,
                            @Nullable Runnable onUrlFailed) {

        // A null or empty uri falls back to videoClicks.clickThrough.uri; a missing videoClicks or
        // clickThrough leaves it null.
        if (TextUtils.isEmpty(uri)) {
            // Fall back to the click-through URL of the video clicks
            final VastBeacon clickThrough = videoClicks == null ? null : videoClicks.clickThrough;
            uri = clickThrough == null ? null : clickThrough.uri;
        }

        if (TextUtils.isEmpty(uri)) {
            // With no usable URL the click is only logged, and neither callback runs.
            logger.error(LogDomain.VAST, "Cannot handle click due to a missing URL");
            return;
        }

        if (uri == null) {
            onUrlHandled.run();
            return;
        }

        if (!this.isHandlingClick.get()) {
            this.isHandlingClick.set(true);
            // Copied into a final local so the failure lambda can log the URL that was actually
            // attempted.
            final String originUri = uri;
            linkHandler.handleUrlOnBackGround(uri,
                    () -> this.onUrlHandled(onUrlHandled),
                    () -> this.onUrlFailed(onUrlFailed, originUri))
            ;
        }
    }


}
