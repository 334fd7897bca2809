/*
 * Connects the AppLovin SDK to AdBaseApp. onCreate stores the singleton, makes sure a GameConfig
 * exists and starts the SDK with MAX mediation. createHelper resolves an AdItem per ad type and
 * fills an empty ad list from the bundled applovin_adinfo.json asset on first use. initSdk and
 * preloadAds turn those items into RewardedAd and InterstitialAdController objects; ad setup runs
 * on the main thread and preloading runs on a cached executor. The inherited config field is the
 * state every path reads, and the static getters all just return it.
 */
package com.dalbera.ad.applovin;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.dalbera.ad.base.AdBaseApp;

import app.ads.interstitial.InterstitialAdController;
import app.ads.lifecycle.ActivityLifecycleObserver;
import ads.rewarded.RewardedAd;
import ad.base.AdType2;
import ad.config.AdItem;
import ad.config.GameConfig;
import ad.config.sort.VideoSortItem;
import app.ad.listener.AdEventAdapter;
import app.ad.listener.BaseAd;
import app.ad.listener.EmptyAdListener;
import app.analytics.SettingConfigHelper;
import app.network.JsonParser;
import app.util.ExecutorManager;
import app.util.FileUtils;
import app.util.Logger2;
import app.util.ToastUtils;

/**
 * 通用的Applovin广告模块
 **/
public class AppLovinAdApp extends AdBaseApp {
    /**
     * Set in onCreate; showDebugger reads it, so it must not be called before onCreate has run.
     */
    public static volatile AppLovinAdApp instance;
    public static final String rewardUnitId = "";
    private static final String TAG = AppLovinAdApp.class.getSimpleName();

    private static final String bannerUnitId = "";
    private static final String interstitialUnitId = "";

    /**
     * Returns null when there is no config or no type. The asset is parsed only while adList is
     * empty, so once the list is filled (from the asset or from a config set earlier), later calls
     * go straight to getAd.
     */
    @Override
    public AdItem createHelper(AdType2 adType) {
        if (config == null) return null;
        if (adType == null) return null;
        GameConfig gameConfig = config;
        if (gameConfig.adList.isEmpty()) {
            String json = FileUtils.readAssetToString(this, "applovin_adinfo.json");

            gameConfig.adList = JsonParser
                    .getInstance().parseList(json, AdItem.class);
        }
        AdItem helper = gameConfig.getAd(adType);
        return helper;
    }

    @Override
    public boolean needsInit() {
        // Since onCreate creates a config if none exists, this is true after onCreate.
        return config != null;
    }

    @Override
    public void attachApplication(Application application) {
        super.attachApplication(application);
        Logger2.infoChunked(TAG, "attachBaseContext", this, application);
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleObserver());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // An existing config, for example one supplied earlier through setConfig, is kept rather
        // than replaced.
        if (config == null) {
            config = new GameConfig();
        }

        // The mediation provider is set before initializeSdk so that initialization runs with MAX
        // mediation.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                log("AppLovin SDK is initialized");
            }
        });
    }

    @Override
    public void initSdk(final Activity activity, final AdType2 adType, final String adUnitId, final VideoSortItem sort, final AdEventAdapter listener) {
        // Fails fast through listener.onFailure when the type has no AdItem or the item is
        // disabled.
        AdItem helper = createHelper(adType);
        log("");
        if (helper == null || !helper.isEnabled()) {
            // Logs the two conditions that led to the failure.
            log("", helper == null, helper != null && helper.isEnabled());
            listener.onFailure();
            return;
        }

        // A RewardedAd is built whatever the ad type, so interstitial types also go through the
        // rewarded path here.
        final BaseAd ad = new RewardedAd();

        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (ad == null) {
                    listener.onFailure();
                    return;
                }
                // Only onAdOpened reports success and only onError reports failure; the other
                // events of EmptyAdListener do not reach the caller's listener.
                ad.init(activity, getMainHandler(AppLovinAdApp.this), adUnitId, new EmptyAdListener() {

                    @Override
                    public void onAdOpened() {
                        listener.onSuccess();
                    }


                    @Override
                    public void onError() {
                        listener.onFailure();
                    }
                });
                ad.load(activity);
            }
        });
    }

    /**
     * Static getters exposing the handler and config, used from the anonymous Runnables in this
     * class.
     */
    public static Handler getMainHandler(AppLovinAdApp adApp) {
        return adApp.handler;
    }

    public static GameConfig getConfig(AppLovinAdApp adApp) {
        return adApp.config;
    }

    public static GameConfig getConfigForPreload(AppLovinAdApp adApp) {
        return adApp.config;
    }

    public static GameConfig getConfigForAds(AppLovinAdApp adApp) {
        return adApp.config;
    }

    private void loadInterstitialAd(Activity activity, String id) {
        InterstitialAdController mBaseAd = new InterstitialAdController();
        // Auto-show is suppressed before init, and showIfReady is then called explicitly.
        mBaseAd.suppressAutoShow();
        mBaseAd.init(activity, id, new ad.base.event.AdEventAdapter());
        mBaseAd.showIfReady(activity);
    }

    private void loadVideoAd(Activity activity, String id) {
        RewardedAd mBaseAd = new RewardedAd();
        // The ad is disabled before init and given an EmptyAdListener, so a preload is loaded
        // without notifying any caller.
        mBaseAd.disable();
        mBaseAd.init(activity, handler, id, new EmptyAdListener());
        mBaseAd.load(activity);
    }


    /**
     * Runs on ExecutorManager's cached pool, so the caller is not blocked; it does nothing if the
     * config or its adList is null.
     */
    public void preloadAds(final Activity activity) {
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                final GameConfig config = getConfig(AppLovinAdApp.this);

                if (config == null || getConfigForAds(AppLovinAdApp.this).adList == null) {
                    return;
                }

                for (AdItem item : getConfigForPreload(AppLovinAdApp.this).adList) {
                    // Disabled items are skipped. The two checks are independent, so an item
                    // reporting both video and interstitial triggers both preloads.
                    if (!item.isEnabled()) continue;

                    if (item.isVideo()) {
                        Logger2.debugWithTag("qqqqq", "preLoadVideo,id = " + item.id);
                        preloadVideo(AppLovinAdApp.this, activity, item.id);
                    }
                    if (item.isInterstitial()) {
                        Logger2.debugWithTag("qqqqq", "preLoadInterstitial,id = " + item.id);
                        preloadInterstitial(AppLovinAdApp.this, activity, item.id);
                    }

                }
            }
        });
    }

    public static void preloadVideo(final AppLovinAdApp adApp, final Activity activity, final String id) {
        adApp.loadVideoAd(activity, id);
    }

    public static void preloadInterstitial(final AppLovinAdApp adApp, final Activity activity, final String id) {
        adApp.loadInterstitialAd(activity, id);
    }

    public static void showDebugger() {
        AppLovinSdk.getInstance(instance).showMediationDebugger();
    }

    /**
     * Only active when logging is enabled in SettingConfigHelper. Every argument is followed by "
     * , ", so log("a", true) shows "a , true , " as a toast and in the log.
     */
    public void log(Object... message) {
        if (SettingConfigHelper.getInstance().isLogEnable()) {
            StringBuilder sb = new StringBuilder();
            for (Object string : message) {
                sb.append(string + "").append(" , ");
            }
            ToastUtils.getInstance().showShortToast(sb.toString());
            Logger2.infoChunked(TAG, sb.toString());
        }

    }

}
