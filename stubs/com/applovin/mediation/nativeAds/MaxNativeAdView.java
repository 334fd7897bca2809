// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.nativeAds.MaxNativeAdView): inflates
// the binder's layout; MaxNativeAdLoader fills its parts with the placeholder ad.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.impl.StandIn;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;
    private final View mainView;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        this.mainView = LayoutInflater.from(context).inflate(binder.layoutResourceId, this, false);
        addView(mainView);
    }

    public View getMainView() {
        return mainView;
    }

    /** Puts the placeholder ad into the bound parts that the layout has. */
    void render() {
        setText(binder.titleTextViewId, "Ad");
        setText(binder.bodyTextViewId, "Placeholder ad");
        setText(binder.callToActionButtonId, "Open");
        View icon = find(binder.iconImageViewId);
        if (icon instanceof ImageView) {
            ((ImageView) icon).setImageDrawable(new ColorDrawable(Color.parseColor("#FFC107")));
        }
        View media = find(binder.mediaContentViewGroupId);
        if (media instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) media;
            group.removeAllViews();
            group.addView(StandIn.placeholder(getContext()), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private View find(int id) {
        return id == 0 ? null : mainView.findViewById(id);
    }

    private void setText(int id, String text) {
        View view = find(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
