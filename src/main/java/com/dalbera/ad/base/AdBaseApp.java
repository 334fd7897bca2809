package com.dalbera.ad.base;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import ad.base.AdType2;
import ad.config.AdItem;
import ad.config.GameConfig;
import ad.config.sort.VideoSortItem;
import app.ad.listener.AdEventAdapter;

/**
 * Base of one ad platform's module. Like AudienceApp it is an Application of its own that is
 * attached to the real one; it keeps the platform's config from the server and a main-thread handler.
 */
public abstract class AdBaseApp extends Application {

    /**
     * The platform's config; AdConfigManager hands in the server's through setConfig.
     */
    public GameConfig config;

    public Handler handler = new Handler(Looper.getMainLooper());

    public void attachApplication(Application application) {
        attachBaseContext(application);
    }

    public void setConfig(GameConfig config) {
        this.config = config;
    }

    /**
     * Runs at once on the main thread, otherwise posts to it.
     */
    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * Hooks a platform may override; a platform without them does nothing here.
     */
    public void start() {
    }

    public void onConfigReady() {
    }

    public void onExit() {
    }

    /**
     * The ad slot configured for the placement, or null.
     */
    public abstract AdItem createHelper(AdType2 adType);

    public abstract boolean needsInit();

    /**
     * Loads the platform's ad for the placement and reports onSuccess or onFailure to the listener.
     */
    public abstract void initSdk(Activity activity, AdType2 adType, String adUnitId, VideoSortItem sort, AdEventAdapter listener);
}
