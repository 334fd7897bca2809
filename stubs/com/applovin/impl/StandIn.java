// Stand-in for the AppLovin MAX SDK: shared helpers of the stand-in (not a class of the real SDK).
// Ads "load" into a plain placeholder (a coloured box with the word "Ad") and report on the main thread;
// full-screen ones show it in StandInAdActivity.
package com.applovin.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

import java.util.HashMap;
import java.util.Map;

public final class StandIn {
    /** MaxErrorCode.NO_FILL of the real SDK: what an ad unit without an id gets. */
    public static final int NO_FILL = 204;
    /** MaxErrorCode.FULLSCREEN_AD_NOT_READY. */
    public static final int NOT_READY = -24;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Full-screen ads on screen or on their way there, by number: {onShown, onClosed}. */
    private static final Map<Integer, Runnable[]> SHOWS = new HashMap<>();
    private static int lastShow;

    private StandIn() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** An ad unit without an id has nothing to fill. */
    public static boolean canFill(String adUnitId) {
        return !TextUtils.isEmpty(adUnitId);
    }

    public static View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextSize(18);
        view.setTextColor(Color.parseColor("#212121"));
        view.setBackgroundColor(Color.parseColor("#FFC107"));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public static MaxAd ad(final String adUnitId) {
        return new MaxAd() {
            @Override
            public String toString() {
                return "MaxAd{adUnitId=" + adUnitId + "}";
            }
        };
    }

    public static MaxError error(final int code, final String message) {
        return new MaxError() {
            @Override
            public int getCode() {
                return code;
            }

            @Override
            public String getMessage() {
                return message;
            }
        };
    }

    /**
     * Shows the placeholder full screen in the stand-in's own activity, as the SDK does: onShown
     * runs when it is on screen, onClosed once when it is closed (Close button or back).
     */
    public static void showFullscreen(Context context, Runnable onShown, Runnable onClosed) {
        int show;
        synchronized (SHOWS) {
            show = ++lastShow;
            SHOWS.put(show, new Runnable[]{onShown, onClosed});
        }
        Intent intent = new Intent(context, StandInAdActivity.class).putExtra(StandInAdActivity.EXTRA_SHOW, show);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static boolean displayed(int show) {
        Runnable[] callbacks;
        synchronized (SHOWS) {
            callbacks = SHOWS.get(show);
        }
        if (callbacks == null) {
            return false;
        }
        post(callbacks[0]);
        return true;
    }

    static void hidden(int show) {
        Runnable[] callbacks;
        synchronized (SHOWS) {
            callbacks = SHOWS.remove(show);
        }
        if (callbacks != null) {
            post(callbacks[1]);
        }
    }
}
