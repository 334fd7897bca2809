// Stand-in for the Appnext SDK (com.appnext.core.Ad): a full-screen ad that "loads" a plain
// placeholder (a coloured box with the word "Ad"); callbacks come on the main thread.
package com.appnext.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

public class Ad {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final String placementID;
    private OnAdLoaded onAdLoaded;
    private OnAdError onAdError;
    private OnAdOpened onAdOpened;
    private OnAdClicked onAdClicked;
    private OnAdClosed onAdClosed;
    private boolean loaded;

    public Ad(Context context, String placementID) {
        this.context = context;
        this.placementID = placementID;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        onAdLoaded = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        onAdError = callback;
    }

    public void setOnAdOpenedCallback(OnAdOpened callback) {
        onAdOpened = callback;
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
        onAdClicked = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        onAdClosed = callback;
    }

    public void loadAd() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementID)) {
                    if (onAdError != null) {
                        onAdError.adError("No Ads");
                    }
                    return;
                }
                loaded = true;
                if (onAdLoaded != null) {
                    onAdLoaded.adLoaded(placementID, AppnextAdCreativeType.STATIC);
                }
            }
        });
    }

    public void showAd() {
        if (!loaded || !(context instanceof Activity)) {
            if (onAdError != null) {
                onAdError.adError("Ad not ready");
            }
            return;
        }
        loaded = false;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setTextColor(Color.parseColor("#212121"));
        placeholder.setBackgroundColor(Color.parseColor("#FFC107"));
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAdClicked != null) {
                    onAdClicked.adClicked();
                }
            }
        });
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                onShowEnded();
                if (onAdClosed != null) {
                    onAdClosed.onAdClosed();
                }
            }
        });
        dialog.show();
        if (onAdOpened != null) {
            onAdOpened.adOpened();
        }
    }

    /** Runs when a shown ad goes away, before onAdClosed. */
    protected void onShowEnded() {
    }

    public void destroy() {
        onAdLoaded = null;
        onAdError = null;
        onAdOpened = null;
        onAdClicked = null;
        onAdClosed = null;
    }
}
