/*
 * Hosts one interstitial or rewarded display, launched with the extras and binder written by
 * InterstitialFragment.startInterstitial. restoreState reads the ad type, platform and callback
 * binder. onResume then starts an InterstitialPresenter and arms a 5-second timer. The presenter's
 * callbacks move a small state value, and the timer only closes the page when that state is still
 * ready. Every outcome reports through the binder callback and finishes the activity; a shown ad
 * is also counted through AdConfigManager.recordImpression.
 */
package app.ad.interstitial;

import android.os.Bundle;
import android.os.IBinder;

import ad.base.AdPlatform;
import ad.base.AdType2;
import app.ad.aidl.InterstitialAidl;
import app.ad.config.AdConfigManager;
import app.activity.launch.ActivityLauncher;
import app.ui.page.BasePresenter;

public class InterstitialActivity extends BasePresenter<InterstitialView> implements InterstitialAidl {

    private static final long AUTO_CLOSE_DELAY_MS = 5000;
    private static final int STATE_READY = 0x01;
    private static final int STATE_CLOSED = 0x02;
    private static final int STATE_REWARDED = 0x04;
    /**
     * Holds one of the STATE_ constants, compared by equality rather than as bits. 0 means not
     * started, so onResume launches the ad only once.
     */
    private int state;
    private InterstitialPresenter presenter;
    private AdType2 rewardedType;
    private AdPlatform audienceType;
    private String placeId;
    private InterstitialAidl callback;


    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // Without the caller's binder there is nobody to report to, so the page closes at once.
        IBinder binder = ActivityLauncher.getBinder(savedInstanceState);
        if (binder == null) {
            onClosed();
            return;
        }
        callback = InterstitialAidl.InterstitialAidlStub.asInterface(binder);
        try {
            // A missing or unknown name throws here; the exception is only logged, and the field
            // stays null.
            rewardedType = AdType2.valueOf(savedInstanceState.getString("rewarded_video_enum"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            audienceType = AdPlatform.valueOf(savedInstanceState.getString("audience_enum"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        placeId = savedInstanceState.getString("placeId");

    }

    @Override
    public void onResume() {
        // The first start runs also when rewardedType is null, because the comparison is called on
        // NONE.
        if (state == 0 && !AdType2.NONE.equals(rewardedType)) {
            state = STATE_READY;
            startAd();
        }
    }

    private void startAd() {
        // Timeout guard. If after 5 s the ad has neither rewarded nor closed the page, it is
        // closed through onClosed. One case that relies on this is when InterstitialPresenter.load
        // returns early on first launch without any callback.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (STATE_REWARDED == state) {
                    //奖励
                    return;
                }
                if (STATE_CLOSED == state) {
                    return;
                }
                onClosed();
            }
        }, AUTO_CLOSE_DELAY_MS);
        try {
            presenter = new InterstitialPresenter()
                    .setActivity(activity)
                    .setHandler(handler)
                    .setRewardedType(rewardedType)
                    .setListener(new InterstitialCallback() {
                        @Override
                        public void onRewarded() {
                            InterstitialActivity.this.onRewarded();
                        }

                        @Override
                        public void onClosed() {
                            InterstitialActivity.this.onShown();
                        }

                        @Override
                        public void onError2() {
                            InterstitialActivity.this.onClosed();
                        }
                    })
                    .load();
        } catch (Exception e) {
            e.printStackTrace();
            onClosed();
        }
    }

    public void onRewarded() {
        // Only blocks the timeout from closing the page; the page then stays until a later onShown
        // or onClosed.
        state = STATE_REWARDED;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }


    @Override
    public void onClosed() {
        // Marks the page closed first so a pending timeout does nothing. The remote callback's
        // exceptions are logged so that finish still runs.
        state = STATE_CLOSED;
        if (callback != null) {
            try {
                callback.onClosed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.finish();
    }

    @Override
    public void onShown() {
        state = STATE_CLOSED;
        // Counts this display against the daily limit checked by canShowAd, using the platform and
        // type read in restoreState.
        AdConfigManager.getInstance().recordImpression(audienceType, rewardedType);
        if (callback != null) {
            try {
                callback.onShown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.finish();
    }
}
