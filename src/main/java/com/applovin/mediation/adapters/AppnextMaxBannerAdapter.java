/*
 * Gives the Appnext JS banner machinery an AppnextMaxSmallBanner for the requested placement as
 * its Ad.
 */
package com.applovin.mediation.adapters;

import android.content.Context;

import com.appnext.banners.JSBannerAdapter;
import com.appnext.base.a_2;
import com.appnext.core.Ad;

public final class AppnextMaxBannerAdapter extends JSBannerAdapter
{
	
	public Ad createAd (Context context, String placementID) {
		try {
			return (Ad) new AppnextMaxSmallBanner(context, placementID);
		} catch (Throwable t) {
			// report the failure, then try creating the banner once more
			a_2.a("AppnextMaxBannerAdapter$createAd", t);
			// If construction fails a second time, the exception is not caught and reaches the
			// caller.
			return (Ad) new AppnextMaxSmallBanner(context, placementID);
		}
		
	}

}
