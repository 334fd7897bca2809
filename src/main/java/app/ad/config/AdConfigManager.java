/*
 * Keeps the ad configuration and per-day display counts in a private SharedPreferences file and
 * decides whether an ad may be shown. The remote RootConfig is fetched once through
 * AdConfigRequest, cached as JSON, reloaded by loadConfig, and after each load its platform ad IDs
 * are handed to AudienceApp. requestAd walks the loaded ad holders and checks each one's item,
 * daily cap and per-action frequency before calling AdDisplay. canShowAd and recordImpression
 * share one stored AdInfo per platform and ad type, holding a compact date and a count for that
 * date.
 */
package app.ad.config;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalbera.ad.audience.AudienceApp;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfo;

import ad.base.ActionSource;
import ad.base.AdPlatform;
import ad.base.AdType2;
import ad.config.AdItem;
import ad.config.InterstitialConfig;
import ad.config.RootConfig;
import ad.model.AdInfo;
import app.ad.callback.AdDisplay;
import app.ad.config2.AdConfigRequest;
import app.ad.core.AdHolder;
import app.network.JsonParser;
import app.util.FileUtils;
import app.util.TimeFormatter;
import callback.CallbackDispatcher;
import request.ApiRequest;

import java.util.List;

public class AdConfigManager {
    private static final String PREFS_NAME = "ad_config";
    /**
     * Key under which the whole RootConfig JSON is cached; fetchConfig writes it on success and
     * loadConfig reads it back.
     */
    private static final String INFO_KEY = "ad_info";
    private static volatile AdConfigManager instance;

    private SharedPreferences prefs;


    /**
     * Set while a fetch is in flight or after one has succeeded, so fetchConfig sends at most one
     * successful request; only a failure clears it.
     */
    private boolean requested = false;

    /**
     * Current RootConfig. It stays null until loadConfig or a successful fetch assigns it, so the
     * members that read adConfig.adConfig need one of those to have run first.
     */
    private RootConfig adConfig;

    private AdConfigManager() {
        prefs = LibApplication.instance.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
    }

    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }


    /**
     * Reads the record stored under "PLATFORM_TYPE" (for example "TOPON_" followed by the type
     * name). When nothing usable is parsed, a fresh AdInfo is returned, so callers never get null.
     */
    private AdInfo loadAdInfo(AdPlatform adPlatform, AdType2 adType) {
        String json = prefs.getString(String.format("%s_%s", adPlatform.name(), adType.name()), "");
        AdInfo info = JsonParser.getInstance().fromJson(json, AdInfo.class);
        return info == null ? new AdInfo() : info;
    }

    /**
     * Passes each configured platform's ad IDs to AudienceApp; a platform whose section is absent
     * is left untouched.
     */
    private void applyAdIds() {
        if (adConfig != null && adConfig.adConfig != null) {
            if (adConfig.adConfig.adTopon != null) {
                AudienceApp.instance.loadAd(AdPlatform.TOPON, adConfig.adConfig.adTopon);
            }
            if (adConfig.adConfig.adApplovin != null) {
                AudienceApp.instance.loadAd(AdPlatform.APPLOVIN, adConfig.adConfig.adApplovin);
            }
        }
    }

    private void saveAdInfo(AdPlatform adPlatform, AdType2 adType, AdInfo info) {
        String json = JsonParser.getInstance().toJson(info, AdInfo.class);
        prefs.edit().putString(String.format("%s_%s", adPlatform.name(), adType.name()), json).apply();
    }

    /**
     * Shows at most one ad: the first holder that passes every check goes to adDisplay.show and
     * the loop stops. If no holder qualifies, adDisplay.hide is called instead.
     */
    public void requestAd(AdType2 adType, ActionSource actionSource, AdDisplay adDisplay) {
        boolean isHide = true;
        List<AdHolder> list = AudienceApp.instance.getAds();
        for (AdHolder adHolder : list) {
            if (adHolder.app == null) continue;
            final AdItem adTypeConfig = adHolder.app.createHelper(adType);
            if (adTypeConfig == null || TextUtils.isEmpty(adTypeConfig.id) || !adTypeConfig.isEnabled()) {
                //广告ID未配置或者未启用
                continue;
            }
            // Daily cap for this holder's platform and type; see canShowAd.
            if (!getInstance().canShowAd(adHolder.loader, adType, adTypeConfig)) {
                continue;
            }
            // With a real action source, the ad is also gated by that action's configured
            // interval. An action that has no entry or a non-positive interval never shows an ad.
            if (actionSource != null && !ActionSource.None.equals(actionSource)) {
                //进行频控判断
                InterstitialConfig interstitialByCode = adConfig.adConfig.getInterstitialByCode(actionSource.name());
                if (interstitialByCode == null) {
                    //行为未配置
                    continue;
                }
                int timesLimit = interstitialByCode.times;//间隔
                if (timesLimit <= 0) {
                    //未配置或者为0
                    continue;
                }
                //获取已经执行次数
                int doneTimes = prefs.getInt(interstitialByCode.code, 0);
                // The stored counter wraps at the interval. With times 3 the counter read on
                // successive calls is 0, 1, 2, 0, 1, 2, …, so an ad shows only on calls that read
                // 0. The counter advances once for each holder that reaches this step.
                prefs.edit().putInt(interstitialByCode.code, (doneTimes + 1) % timesLimit).apply();
                // The very first call for an action code is always skipped and only clears the
                // flag. With times 3 that makes the fourth call the first to show, then the
                // seventh, and so on.
                boolean isFirst = prefs.getBoolean(interstitialByCode.code + "_is_first", true);
                if (isFirst) {
                    prefs.edit().putBoolean(interstitialByCode.code + "_is_first", false).apply();
                    continue;
                } else if (doneTimes % timesLimit != 0) {
                    continue;
                }
            }
            adDisplay.show(adTypeConfig, adHolder);
            isHide = false;
            break;
        }
        if (isHide) {
            adDisplay.hide();
        }
    }

    /**
     * Returns true when the item's daily limit still allows another display. A times of 0 blocks
     * the ad, -1 means no limit, and any other value is compared with today's stored count.
     */
    public boolean canShowAd(AdPlatform platform, AdType2 adType, AdItem config) {
        if (platform == null) {
            //广告源未配置
            return false;
        }
        if (adType == null) {
            // 广告类型未配置
            return false;
        }
        if (config == null) {
            return false;
        }
        if (config.times == 0) {
            //每日广告类型上限为0，不展示
            return false;
        }
        if (config.times == -1) {
            //-1 表示不限次数
            return true;
        }
        AdInfo info = loadAdInfo(platform, adType);
        boolean equal = FileUtils.equalsSafe(TimeFormatter.formatDateCompact(System.currentTimeMillis())
                , info.name);
        // The stored date is not today, so nothing has been counted yet for this day and the ad
        // may show. The count reset here changes only the loaded copy and is not saved.
        if (!equal) {
            //不是今日
            info.priority = 0;
            return true;
        }
        // With times 3 and a stored count of 3 for today, the limit is reached and the ad is
        // refused. A count of 2 still allows it.
        if (config.times <= info.priority) {//达到上限
            return false;
        }
        return true;//下次展示
    }

    /**
     * 加载广告配置
     */
    public void loadConfig() {
        // Restores the last cached config without any network call, then registers its ad IDs.
        // With an empty cache, adConfig becomes whatever the parser returns for "".
        String configJson = prefs.getString(INFO_KEY, "");
        adConfig = JsonParser.getInstance().fromJson(configJson, RootConfig.class);
        applyAdIds();
    }


    /**
     * Decides whether a download is unlocked. Only downloads whose cooperate type is None qualify.
     * A listed game ID, or -1 as the first list entry, unlocks them outright. Otherwise the ad-mod
     * switch must be enabled and the app type must be a mod or mod menu, and for an owner the
     * download size must also exceed the smallApp limit. Any exception, such as a non-numeric
     * gameId or a missing config, yields false.
     */
    public boolean isDownloadUnlocked(DownloadFileBean mod) {
        if (mod == null) {
            return false; // Default to locked for null input
        }
        try {
            // Only applies when the cooperate type is None
            if (!mod.isCooperateTypeNone()) {
                return false;
            }
            if (adConfig.gameIds != null && !adConfig.gameIds.isEmpty()) {
                Integer first = adConfig.gameIds.get(0);
                if (first != null && first == -1) {
                    // Support all games
                    return true;
                }
                // The game ID is kept as a string and parsed here; a non-numeric value throws and
                // ends in the catch below.
                int i = Integer.parseInt(mod.gameId);
                if (adConfig.gameIds.contains(i)) {
                    return true;
                }
            }

            // If not owner, apply logic1
            if (!mod.isOwner()) {
                return (adConfig.adConfig.adMod != null && adConfig.adConfig.adMod.isEnabled() && GameInfo.isModOrModMenu(mod.ext.appType));
            }
            // If owner, apply logic2
            return adConfig.adConfig.smallApp != null
                    && adConfig.adConfig.smallApp.isSizeExceeded(mod.getTotalBytes())
                    && adConfig.adConfig.adMod != null && adConfig.adConfig.adMod.isEnabled()
                    && GameInfo.isModOrModMenu(mod.ext.appType);
        } catch (Exception ignore) {

        }
        return false;
    }

    public boolean isConfigEnabled() {
        if (adConfig != null) {
            return adConfig.fbSdk;
        }
        return false;
    }

    /**
     * Fetches the remote config once. Concurrent or repeated calls return at once while requested
     * is set.
     */
    public synchronized void fetchConfig() {
        if (requested) {
            return;
        }
        requested = true;
        ApiRequest<RootConfig> request = new AdConfigRequest();
        request.withCallback(new CallbackDispatcher<RootConfig>() {
            @Override
            public void onFailure(EntityResponseBean<RootConfig> result) {
                // Clearing the flag lets a later call retry after a failed request.
                requested = false;
            }

            @Override
            public void onSuccess(EntityResponseBean<RootConfig> res) {
                // A successful response replaces the in-memory config, overwrites the cached JSON
                // that loadConfig reads, and re-registers the ad IDs.
                adConfig = res.data;
                String userJson = JsonParser.getInstance().toJson(adConfig, RootConfig.class);
                prefs.edit().putString(INFO_KEY, userJson).apply();
                applyAdIds();
            }
        });
        request.execute();
    }


    /**
     * Stamps today's date and increments the count; on a new day the count starts again.
     */
    public void recordImpression(AdPlatform adPlatform, AdType2 adType) {
        String format = TimeFormatter.formatDateCompact(System.currentTimeMillis());
        AdInfo adInfo = loadAdInfo(adPlatform, adType);
        // Example: a record stamped with an earlier date and count 5 is saved as today's date with
        // count 1. A record already stamped today with count 2 becomes 3.
        if (!FileUtils.equalsSafe(format, adInfo.name)) {
            adInfo.priority = 0;
        }
        adInfo.name = format;
        adInfo.priority++;
        saveAdInfo(adPlatform, adType, adInfo);
    }
}
