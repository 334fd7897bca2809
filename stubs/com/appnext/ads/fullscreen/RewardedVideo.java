// Stand-in for the Appnext SDK (com.appnext.ads.fullscreen.RewardedVideo): closing the placeholder
// counts as having watched it, so the video ends before the ad closes.
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.Ad;
import com.appnext.core.callbacks.OnVideoEnded;

public class RewardedVideo extends Ad {
    private OnVideoEnded onVideoEnded;

    public RewardedVideo(Context context, String placementID) {
        super(context, placementID);
    }

    public void setOnVideoEndedCallback(OnVideoEnded callback) {
        onVideoEnded = callback;
    }

    @Override
    protected void onShowEnded() {
        if (onVideoEnded != null) {
            onVideoEnded.videoEnded();
        }
    }
}
