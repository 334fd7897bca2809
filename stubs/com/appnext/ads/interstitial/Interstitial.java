// Stand-in for the Appnext SDK (com.appnext.ads.interstitial.Interstitial): see com.appnext.core.Ad.
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.Ad;

public class Interstitial extends Ad {
    public Interstitial(Context context, String placementID) {
        super(context, placementID);
    }
}
