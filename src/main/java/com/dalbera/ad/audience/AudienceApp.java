/*
 * Acts as a host Application that owns ad platform modules as AdHolder entries, here only an
 * AppLovinAdApp under AdPlatform.APPLOVIN, and forwards lifecycle calls to them. init builds the
 * instance by hand: attachBaseContext first, then onCreate, which loads AdConfigManager's config
 * before starting each module. Lookups go through adsByType. Ads are shown either through
 * AdConfigManager.requestAd, which opens an interstitial or rewarded fragment, or directly through
 * a module's initSdk.
 */
package com.dalbera.ad.audience;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.dalbera.ad.applovin.AppLovinAdApp;
import com.dalbera.ad.base.AdBaseApp;
import com.dalbera.android.network.download.DownloadFileBean;

import app.ad.core.AdHolder;
import ad.base.AdType2;
import ad.base.AdPlatform;
import ad.base.ActionSource;
import ad.base.PlacementAd;
import ad.config.AdItem;
import ad.config.GameConfig;
import ad.config.sort.VideoSortItem;
import app.ad.listener.AdEventAdapter;
import app.ad.config.AdConfigManager;
import app.ad.callback.RewardCallback;
import app.ad.callback.AdDisplay;
import app.ad.interstitial.InterstitialFragment;
import app.ad.rewarded.RewardedVideoFragment;
import app.ad.view.AdPresenter;
import app.ad.interstitial2.InterstitialAdPresenter;
import app.util.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AudienceApp extends Application {

    public static volatile AudienceApp instance;
    /**
     * Registration order, which is also the order of the attach and onCreate calls.
     */
    private List<AdHolder> adEntries = new ArrayList<>();
    /**
     * Keys are mixed: the loader enum itself plus its name as written, in lower case and in upper
     * case. A loader named Foo is stored under Foo, "Foo", "foo" and "FOO", so lookups by enum or
     * by name string reach the same holder.
     */
    private HashMap<Object, AdHolder> adsByType = new HashMap<>();
    public AdHolder primaryAd;

    private void registerAd(AdHolder adHolder) {
        adEntries.add(adHolder);
        adsByType.put(adHolder.loader, adHolder);
        adsByType.put(adHolder.loader.name(), adHolder);
        adsByType.put(adHolder.loader.name().toLowerCase(), adHolder);
        adsByType.put(adHolder.loader.name().toUpperCase(), adHolder);
    }

    private static final String TAG = AudienceApp.class.getSimpleName();

    public AudienceApp() {
        // primaryAd is the holder that createPlacementAd, isAdAvailable and openDebugTools use.
        primaryAd = new AdHolder(new AppLovinAdApp(), AdPlatform.APPLOVIN);
        registerAd(primaryAd);
    }

    /**
     * The order matters: modules get the application in attachBaseContext before their own
     * onCreate runs.
     */
    public static AudienceApp init(Application application) {
        Logger2.infoChunked(TAG, "attachApplication");
        AudienceApp app = new AudienceApp();
        app.attachBaseContext(application);
        app.onCreate();
        return app;
    }

    public void attachBaseContext(Application application) {
        super.attachBaseContext(application);
        for (AdHolder entry : adEntries) {
            entry.app.attachApplication(application);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AdConfigManager mgr = AdConfigManager.getInstance();
        mgr.loadConfig();

        for (AdHolder entry : adEntries) {
            Logger2.infoChunked(TAG, "onCreate", entry, entry.app);
            entry.app.onCreate();
        }
    }

    /**
     * The item's type picks the screen, and the placement is set on the callback before the
     * fragment starts. Items that are neither interstitial nor video only get onStart, and hide
     * maps to onClose.
     */
    public static void requestAd(final Context context, final AdType2 adType, ActionSource actionSource, final RewardCallback callback) {
        AdConfigManager
                .getInstance()
                .requestAd(adType, actionSource, new AdDisplay() {
                    @Override
                    public void show(AdItem item, AdHolder holder) {
                        if (item.isInterstitial()) {
                            callback.setPlacement(adType);
                            InterstitialFragment.startInterstitial(context, adType, holder.loader, item.id, callback);
                        } else if (item.isVideo()) {
                            callback.setPlacement(adType);
                            RewardedVideoFragment.start(context, adType, holder.loader, item.id, callback);
                        } else {
                            callback.onStart();
                        }

                    }

                    @Override
                    public void hide() {
                        callback.onClose();
                    }
                });
    }

    /**
     * Returns null for a null type, a missing holder or module, a missing or disabled item, or an
     * empty id. Native items get an AdPresenter, MREC items an InterstitialAdPresenter, and any
     * other kind null.
     */
    public PlacementAd createPlacementAd(AdType2 adType) {
        if (adType == null) return null;

        AdHolder entry = primaryAd;
        if (entry == null) return null;

        AdBaseApp app = entry.app;
        if (app == null) return null;

        AdItem adItem = app.createHelper(adType);

        if (adItem == null) return null;
        if (!adItem.isEnabled()) return null;
        if (TextUtils.isEmpty(adItem.id)) return null;

        if (adItem.isNative()) {
            return new AdPresenter();
        } else if (adItem.isMrec()) {
            return new InterstitialAdPresenter();
        }
        return null;
    }

    public void showAd(Activity activity, AdType2 type, final String targetId, final VideoSortItem item, final AdEventAdapter listener) {
        // Looks up item.type in adsByType, so it may be the enum or any of the three stored name
        // spellings.
        final AdHolder holder = adsByType.get(item.type);
        AdBaseApp app = holder == null ? null : holder.app;
        if (app == null) {
            listener.onFailure();
            return;
        }
        app.initSdk(activity, type, targetId, item, listener);
    }

    /**
     * Same as showAd, but always uses the APPLOVIN holder.
     */
    public void showAppLovinAd(Activity activity, AdType2 type, String placementid, VideoSortItem item, final AdEventAdapter listener) {
        final AdHolder holder = adsByType.get(AdPlatform.APPLOVIN);
        AdBaseApp app = holder == null ? null : holder.app;
        if (app == null) {
            listener.onFailure();
            return;
        }
        app.initSdk(activity, type, placementid, item, listener);
    }

    public List<AdHolder> getAds() {
        // Returns the backing list itself, so changes made by the caller affect later lifecycle
        // loops.
        return adEntries;
    }

    public void loadAd(AdPlatform platform, GameConfig config) {
        // An unregistered platform is ignored; otherwise only the module's config is replaced.
        AdHolder holder = adsByType.get(platform);
        if (holder == null) return;

        holder.app.setConfig(config);
    }

    /**
     * Applies the same checks as createPlacementAd without looking at the ad kind; with the
     * AppLovin module a null type yields false, because its createHelper returns null.
     */
    public boolean isAdAvailable(AdType2 type) {
        AdHolder entry = primaryAd;

        if (entry == null) return false;

        AdBaseApp app = entry.app;
        if (app == null) return false;

        AdItem adItem = app.createHelper(type);

        if (adItem == null) return false;
        if (!adItem.isEnabled()) return false;
        if (TextUtils.isEmpty(adItem.id)) return false;

        return true;
    }

    public boolean checkDownload(DownloadFileBean file) {
        return AdConfigManager.getInstance()
                .isDownloadUnlocked(file);
    }

    public void openDebugTools() {
        // Forwards to the primary module's onExit.
        primaryAd.app.onExit();
    }
}
