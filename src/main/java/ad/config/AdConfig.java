/*
 * Holds the top-level ad settings parsed with fastjson: one GameConfig per network key, the sort,
 * MOD switch and size-limit sections, and a list of interstitial limits. getInterstitialByCode
 * builds a code-keyed map from that list on its first call and reuses it afterwards.
 */
package ad.config;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.HashMap;
import java.util.List;

import ad.config.sort.VideoSortConfig;

/**
 * Ad 的总 Config。
 */
public class AdConfig {

    @JSONField(name = "ad_vungle")
    public GameConfig adVungle;

    @JSONField(name = "ad_unity")
    public GameConfig adUnity;

    @JSONField(name = "ad_inmobi")
    public GameConfig adInmobi;

    @JSONField(name = "ad_topon")
    public GameConfig adTopon;

    @JSONField(name = "ad_applovin")
    public GameConfig adApplovin;

    /**
     * 应用内视频排序控制。
     */
    @JSONField(name = "app_sort")
    public VideoSortConfig appSort;

    /**
     * 广告平台是否启用 MOD 的控制。
     */
    @JSONField(name = "ad_mod")
    public SwitchConfig adMod;

    /**
     * 限制下载的 MOD 大小。
     */
    @JSONField(name = "small_app")
    public SizeConfig smallApp;

    /**
     * Interstitial 广告位的展示次数控制。
     */
    @JSONField(name = "interstitial_config")
    public List<InterstitialConfig> interstitialConfigs;

    /**
     * Interstitial 按 code 索引的缓存。
     */
    @JSONField(serialize = false)
    private HashMap<String, InterstitialConfig> interstitialMap;


    /**
     * The map is built only once, so later edits to interstitialConfigs are not seen. With
     * duplicate codes the later entry wins, e.g. two entries with code "home" leave the second; an
     * unknown code returns null.
     */
    public InterstitialConfig getInterstitialByCode(String code) {
        if (interstitialMap == null) {
            interstitialMap = new HashMap<>();
            if (interstitialConfigs != null) {
                for (InterstitialConfig item : interstitialConfigs) {
                    interstitialMap.put(item.code, item);
                }
            }
        }
        return interstitialMap.get(code);
    }
}
