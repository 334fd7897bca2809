/*
 * Picks one ad to show from a server-supplied list and enforces per-ad display limits through
 * counters kept in the SharedPreferences file named by PREFS_NAME. pickAd filters the list by
 * showType and returns the first ad that passes: type 1 ads pass only if never recorded, type 3
 * ads pass once per calendar day of the ad's currentTime, and any other type always passes.
 * recordShown bumps the matching counter after display, so callers must call it for the limits to
 * apply. After pickAd returns an ad it disables itself, so the singleton hands out at most one ad
 * per process.
 */
package app.misc;

import com.dalbera.android.bean.ad.AdBean;

import app.util.Logger2;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class AdShowLimiter {

    /**
     * 只展示一次
     */
    public static final int SHOW_ONLY_ONE = 1;
    /**
     * 每次启动都展示
     */
    public static final int SHOW_EVERY_START = 2;
    /**
     * 每天展示一次
     */
    public static final int SHOW_EVERYDAY_ONE = 3;

    /**
     * 存储名称
     */
    public static final String PREFS_NAME = "home_ad_show_config";

    /**
     * 只展示一次标签
     */
    public static final String KEY_ONLY_ONE_PREFIX = "AD_ONLY_ONE_";

    /**
     * 每次启动展示标签
     */
    public static final String KEY_EVERY_START_PREFIX = "AD_EVERY_START_";

    /**
     * 每天展示一次标签
     */
    public static final String KEY_EVERYDAY_ONE_PREFIX = "AD_EVERYDAY_ONE_";

    /**
     * Double-checked singleton; volatile so another thread never sees a half-built instance.
     */
    private static volatile AdShowLimiter instance;

    /**
     * Set only in the constructor and cleared by the first pickAd that returns an ad; nothing here
     * sets it back.
     */
    private boolean enabled;

    private AdShowLimiter() {
        enabled = true;
    }

    /**
     * A key that was never written reads as 0, so an ad never recorded counts as not yet shown.
     */
    private int getShownCount(String key) {
        SPUtils store = SPUtils.getInstance(PREFS_NAME);
        int count = store.getInt(key, 0);

        Logger2.debugWithTag("", "GET key: " + key + ", count: " + count);

        return count;
    }

    public static AdShowLimiter getInstance() {
        if (instance == null) {
            synchronized (AdShowLimiter.class) {
                if (instance == null) {
                    instance = new AdShowLimiter();
                }
            }
        }
        return instance;
    }

    /**
     * 筛选出符合策略的广告列表
     *
     * @param ads 后台返回的广告列表
     * @return 筛选后的数据
     */
    private List<AdBean> filterAds(List<AdBean> ads) {

        List<AdBean> results = new ArrayList<>();

        // List order is kept, so pickAd's result is the first qualifying ad in server order;
        // SHOW_EVERY_START and any unknown type fall to the else branch and always pass.
        for (int i = 0; i < ads.size(); ++i) {
            AdBean ad = ads.get(i);
            if (ad.showType == SHOW_ONLY_ONE) {
                // 判断一次是否展示过
                if (canShowOnlyOnce(ad)) {
                    results.add(ad);
                }
            } else if (ad.showType == SHOW_EVERYDAY_ONE) {
                // 判断是否展示过
                if (canShowEveryday(ad)) {
                    results.add(ad);
                }
            } else {
                results.add(ad);
            }
        }
        return results;
    }

    /**
     * 判断广告是否需要一天展示一次
     *
     * @param ad 广告内容
     * @return 是否需要广告展示
     */
    private boolean canShowEveryday(AdBean ad) {
        // The day comes from ad.currentTime, not the device clock; for id 7 the key is the prefix,
        // the yyyy-MM-dd text of that time, then "_7", so a new day yields a fresh key with count
        // 0 and the ad qualifies again.
        String key = KEY_EVERYDAY_ONE_PREFIX + TimeUtils.millis2String(ad.currentTime, "yyyy-MM-dd") + "_" + ad.id;

        int count = getShownCount(key);
        return count < 1;
    }

    /**
     * 判断广告是否只展示一次
     *
     * @param ad 广告内容
     * @return 是否需要广告展示
     */
    private boolean canShowOnlyOnce(AdBean ad) {
        int count = getShownCount(KEY_ONLY_ONE_PREFIX + ad.id);
        return count < 1;
    }

    private void increaseShownCount(String key) {

        int count = SPUtils.getInstance(PREFS_NAME).getInt(key, 0);
        ++count;
        Logger2.debugWithTag("", "PUT key: " + key + ", count: " + count);

        SPUtils store = SPUtils.getInstance(PREFS_NAME);
        store.put(key, count);
    }

    private void recordEverydayShown(AdBean ad) {
        // Must build exactly the same key as canShowEveryday, or recorded shows would never block
        // the ad.
        String key = KEY_EVERYDAY_ONE_PREFIX + TimeUtils.millis2String(ad.currentTime, "yyyy-MM-dd") + "_" + ad.id;
        increaseShownCount(key);
    }

    private void recordOnlyOnceShown(AdBean ad) {
        increaseShownCount(KEY_ONLY_ONE_PREFIX + ad.id);
    }

    /**
     * Returns null for a null or empty list, once disabled, or when every ad is filtered out; only
     * a non-null result disables later calls.
     */
    public AdBean pickAd(List<AdBean> ads) {
        if (ads == null || ads.isEmpty()) {
            return null;
        } else if (!enabled) {
            return null;
        }

        List<AdBean> filteredAds = filterAds(ads);
        if (filteredAds != null && filteredAds.size() > 0) {
            enabled = false;
            return filteredAds.get(0);
        }

        return null;
    }

    /**
     * Types other than SHOW_ONLY_ONE and SHOW_EVERYDAY_ONE record nothing because filterAds never
     * limits them.
     */
    public void recordShown(AdBean ad) {
        if (ad == null) {
            return;
        }

        if (ad.showType == SHOW_ONLY_ONE) {
            recordOnlyOnceShown(ad);
        } else if (ad.showType == SHOW_EVERYDAY_ONE) {
            recordEverydayShown(ad);
        }
    }

}
