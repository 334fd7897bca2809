/*
 * Presenter for the rewarded video page. It reads the callback binder, the placement, the platform
 * and the place id from the bundle written by RewardedVideoFragment.start. On the first resume it
 * asks RewardedAdManager to show the ad and arms a 5-second timeout. Either outcome finishes the
 * activity: onVideoShown records an impression and reports success through the binder, and
 * onVideoClosed reports a close. The fragment drives the same two methods from ad events and calls
 * markFinished when the ad opens.
 */
package app.ad.rewarded;

import android.os.Bundle;
import android.os.IBinder;

import ad.base.AdPlatform;
import ad.base.AdType2;
import app.ad.aidl.RewardedVideoAidl;
import app.ad.config.AdConfigManager;
import app.ad.listener.AdEventAdapter;
import app.activity.launch.ActivityLauncher;
import app.ui.page.BasePresenter;

public class RewardedVideoActivity extends BasePresenter<RewardedVideoView> implements RewardedVideoAidl {

    private static final long TIMEOUT_MS = 5000L;
    private static final int STATE_STARTED = 1;
    private static final int STATE_PAUSED = 2;
    /**
     * State values used by the timeout check.
     */
    private static final int STATE_FINISHED = 4;

    /**
     * 0 until the first resume, then STARTED, PAUSED or FINISHED; only the timeout reads it.
     */
    private int state;
    private AdType2 placement;
    private AdPlatform audienceType;
    private String placeId;
    private RewardedVideoAidl callback;

    @Override
    public IBinder asBinder() {
        return null;
    }

    private void loadAdWithTimeout() {
        // Gives up after TIMEOUT_MS unless the ad was opened or paused.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the state is still STARTED after 5000 ms, the page is closed as a failure.
                if (STATE_FINISHED == state) {
                    return;
                }
                if (STATE_PAUSED == state) {
                    return;
                }
                onVideoClosed();
            }
        }, TIMEOUT_MS);
        try {
            RewardedAdManager.getInstance().show(activity, placement, placeId, new AdEventAdapter() {
                @Override
                public void onSuccess() {
                    RewardedVideoActivity.this.onVideoShown();
                }

                @Override
                public void onFailure() {
                    RewardedVideoActivity.this.onVideoClosed();
                }
            });
        } catch (Exception e) {
            onVideoClosed();
        }
    }

    @Override
    public void onVideoShown() {
        // The impression is recorded before the remote callback, so it still counts if the
        // callback throws.
        AdConfigManager.getInstance().recordImpression(audienceType, placement);
        if (callback != null) {
            // Exceptions from the binder callback are only logged, so the activity is still
            // finished.
            try {
                callback.onVideoShown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.finish();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // Without a binder no result can be reported, so the page closes at once.
        IBinder binder = ActivityLauncher.getBinder(savedInstanceState);
        if (binder == null) {
            onVideoClosed();
            return;
        }
        callback = RewardedVideoAidl.RewardedVideoAidlStub.asInterface(binder);
        try {
            // A missing or unknown name makes valueOf throw; the exception is logged and placement
            // stays null.
            placement = AdType2.valueOf(savedInstanceState.getString("rewarded_video_enum"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            audienceType = AdPlatform.valueOf(savedInstanceState.getString("audience_enum"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // May be null if the extra was not set.
        placeId = savedInstanceState.getString("placeId");
    }

    @Override
    public void onVideoClosed() {
        if (callback != null) {
            try {
                callback.onVideoClosed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.finish();
    }

    @Override
    public void onResume() {
        // The first start with a placement other than NONE, including null, starts the load.
        if (state == 0 && !AdType2.NONE.equals(placement)) {
            state = STATE_STARTED;
            loadAdWithTimeout();
        }
    }

    @Override
    public void onPause() {
        // The ad's page covers this one while the ad plays.
        state = STATE_PAUSED;
    }

    /**
     * Called by the fragment when the ad opens, so the timeout no longer closes the page.
     */
    public void markFinished() {
        state = STATE_FINISHED;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
