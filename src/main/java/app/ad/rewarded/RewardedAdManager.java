/*
 * Shows a rewarded video by rotating through a sorted list of ad sources, keeping a shared attempt
 * index across calls. When no config is set, the show call goes straight to the audience app with
 * no sort item. Otherwise each source is tried in turn until one succeeds or a full pass has
 * failed. A success moves the start of the next rotation to the source after the one that worked.
 */
package app.ad.rewarded;

import android.app.Activity;

import com.dalbera.ad.audience.AudienceApp;

import ad.base.AdType2;
import ad.config.sort.VideoSortConfig;
import ad.config.sort.VideoSortItem;
import app.ad.listener.AdEventAdapter;

import java.util.List;

public class RewardedAdManager {
    private static volatile RewardedAdManager instance;
    public VideoSortConfig adConfig;
    /**
     * Position where the next rotation starts; reduced modulo the videoSort size at the start of
     * each show().
     */
    private int attemptIndex;

    public static final RewardedAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardedAdManager.class) {
                if (instance == null) {
                    instance = new RewardedAdManager();
                }
            }
        }
        return instance;
    }

    public void show(final Activity activity, final AdType2 placement, final String placeId, final AdEventAdapter callback) throws Exception {
        final VideoSortConfig cfg = adConfig;
        if (cfg == null) {
            // Fallback used until setConfig supplies a config.
            AudienceApp.instance.showAppLovinAd(activity, placement, placeId, null, callback);
            return;
        }

        if (cfg.videoSort != null && !cfg.videoSort.isEmpty()) {
            try {
                final List<VideoSortItem> videos = adConfig.getSortedVideos();
                // The modulo uses videoSort's size, while showFrom's bounds use the size of the
                // sorted list.
                attemptIndex = attemptIndex % adConfig.videoSort.size();
                showFrom(activity, placement, placeId, videos, attemptIndex, callback);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached when videoSort is null or empty, or when building the sorted list throws.
        callback.onFailure();
    }

    // Rotates through the sorted items, giving up after one full pass.
    private void showFrom(final Activity activity, final AdType2 placement, final String placeId, final List<VideoSortItem> list, final int position, final AdEventAdapter callback) {
        int size = list.size();
        // One full pass is positions attemptIndex to attemptIndex + size - 1. For example, with
        // size 3 and attemptIndex 1, positions 1, 2 and 3 try items 1, 2 and 0, and position 4
        // reports failure.
        if (position >= attemptIndex + size) {
            callback.onFailure();
            return;
        }

        final VideoSortItem current = list.get(position % size);

        AudienceApp.instance.showAd(activity, placement, placeId, current, new AdEventAdapter() {
            @Override
            public void onSuccess() {
                // If this were item 2 of 3, the index becomes 3, and the next show() reduces it to
                // 0.
                attemptIndex = position + 1;
                callback.onSuccess();
            }

            @Override
            public void onFailure() {
                try {
                    if (position >= size + attemptIndex) {
                        callback.onFailure();
                        return;
                    }
                    reset();
                    // Tries the next item; the guard at the top of showFrom stops the chain after
                    // the full pass.
                    showFrom(activity, placement, placeId, list, position + 1, callback);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public void setConfig(VideoSortConfig config) {
        adConfig = config;
    }

    public void reset() {
    }
}
