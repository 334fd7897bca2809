package com.applovin.mediation.adapters;

import android.content.Context;

import com.appnext.core.Ad;

/**
 * The Appnext ad that AppnextMaxBannerAdapter creates for a placement.
 */
public final class AppnextMaxSmallBanner extends Ad {

   public AppnextMaxSmallBanner(Context context, String placementID) {
      super(context, placementID);
   }
}
