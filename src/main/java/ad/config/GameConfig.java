/*
 * Configuration for one ad network: its ids plus a list of ad slots, looked up by AdType2.
 */
package ad.config;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.base.AdType2;

/**
 * 单个广告平台的配置。
 */
public class GameConfig {

    /**
     * 广告平台的游戏ID。
     */
    @JSONField(name = "game_id")
    public String gameId;

    @JSONField(name = "game_key")
    public String gameKey;

    /**
     * 广告位列表。
     */
    @JSONField(name = "ad_json")
    public List<AdItem> adList = new ArrayList<>();

    @JSONField(serialize = false)
    public HashMap<String, AdItem> adMap;

    /**
     * Builds an actionType-keyed map on first use, with the lock serializing calls, then looks up
     * the enum name lower-cased, e.g. HOME_BANNER becomes "home_banner"; a duplicate actionType
     * keeps the later item.
     */
    public synchronized AdItem getAd(AdType2 type) {
        if (type == null) {
            return null;
        }
        if (this.adMap == null) {
            this.adMap = new HashMap<>();
            if (adList != null) {
                for (AdItem item : adList) {
                    this.adMap.put(item.actionType, item);
                }
            }
        }
        return this.adMap.get(type.name().toLowerCase());
    }
}
