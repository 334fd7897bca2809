// Stand-in for the Appnext SDK (com.appnext.banners.BannerListener).
package com.appnext.banners;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

public class BannerListener {
    public void onAdLoaded(String placementId, AppnextAdCreativeType creativeType) {
    }

    public void onError(AppnextError error) {
    }

    public void adImpression() {
    }

    public void onAdClicked() {
    }
}
