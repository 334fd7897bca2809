// Stand-in for the Appnext SDK (com.appnext.banners.BannerView): "loads" a plain placeholder box
// with the word "Ad" and reports to its listener on the main thread.
package com.appnext.banners;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

public class BannerView extends FrameLayout {
    private String placementId;
    private BannerSize bannerSize = BannerSize.BANNER;
    private BannerListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerSize(BannerSize bannerSize) {
        this.bannerSize = bannerSize;
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(BannerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(placementId)) {
                    listener.onError(new AppnextError("No Ads"));
                    return;
                }
                TextView placeholder = new TextView(getContext());
                placeholder.setText("Ad");
                placeholder.setTextColor(Color.parseColor("#212121"));
                placeholder.setBackgroundColor(Color.parseColor("#FFC107"));
                placeholder.setGravity(Gravity.CENTER);
                placeholder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }
                });
                float density = getResources().getDisplayMetrics().density;
                int height = Math.round((bannerSize == BannerSize.MEDIUM_RECTANGLE ? 250 : 50) * density);
                removeAllViews();
                addView(placeholder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                listener.onAdLoaded(placementId, AppnextAdCreativeType.STATIC);
                listener.adImpression();
            }
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
