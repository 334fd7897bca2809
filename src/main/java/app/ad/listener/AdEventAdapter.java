package app.ad.listener;

import app.ad.aidl.RewardedVideoAidl.RewardedVideoAidlStub;

/**
 * Leaves the video shown and closed callbacks empty; onSuccess and onFailure report whether the ad
 * ran, and are empty too.
 */
public class AdEventAdapter extends RewardedVideoAidlStub {

    @Override
    public void onVideoShown() {}

    @Override
    public void onVideoClosed() {}

    public void onSuccess() {}

    public void onFailure() {}
}
