package app.ad.listener;

import app.ad.aidl.RewardedVideoAidlStub;

/**
 * Leaves the video shown and closed callbacks empty.
 */
public class AdEventAdapter extends RewardedVideoAidlStub {

    @Override
    public void onVideoShown() {}

    @Override
    public void onVideoClosed() {}
}
