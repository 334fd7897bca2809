/*
 * Launches the rewarded video page and relays the ad's events to its presenter. start() packs a
 * binder callback and the launch arguments into an Intent. The binder turns onVideoShown into
 * RewardCallback.onSuccess and onVideoClosed into onFailure. Of the ad events, only close, open
 * and error take action; the rest are no-ops.
 */
package app.ad.rewarded;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import ad.base.AdPlatform;
import ad.base.AdType2;
import app.ad.aidl.RewardedVideoAidl;
import app.ad.callback.RewardCallback;
import app.activity.launch.ActivityLauncher;
import app.base.ui.TitleFragment;

public class RewardedVideoFragment extends TitleFragment<RewardedVideoActivity> implements RewardedVideoView {

    /**
     * placement and audienceType must not be null, because name() is called on both; callback may
     * be null.
     */
    public static void start(Context context, AdType2 placement, AdPlatform audienceType, String placeId, final RewardCallback callback) {
        Intent intent = new Intent();
        final RewardedVideoAidl.RewardedVideoAidlStub run = new RewardedVideoAidl.RewardedVideoAidlStub() {
            @Override
            public void onVideoShown() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onVideoClosed() {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        };
        ActivityLauncher.putBinder(intent, run.asBinder());
        // These keys must match the ones restoreState reads in RewardedVideoActivity.
        intent.putExtra("rewarded_video_enum", placement.name());
        intent.putExtra("audience_enum", audienceType.name());
        intent.putExtra("placeId", placeId);
        intent.putExtra("f_translucent", 1);
        intent.putExtra("has_title", false);
        ActivityLauncher.startWithIntent(context, RewardedVideoFragment.class, intent);
    }

    @Override
    public void onAdLoaded3() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdRewarded() {
    }

    /**
     * A close after the ad played is treated as a success, so RewardCallback.onSuccess fires.
     */
    @Override
    public void onAdClosed() {
        this.presenter.onVideoShown();
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdOpened() {
        // Stops the 5-second timeout from closing the page while the ad is on screen.
        this.presenter.markFinished();
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        showMessage("", false);
    }

    @Override
    public void onError() {
        // Ends the page through the failure path, so RewardCallback.onFailure fires.
        this.presenter.onVideoClosed();
    }

    @Override
    public String getPageName() {
        return "RewardedVideoFragment";
    }
}
