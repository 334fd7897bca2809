/*
 * Singleton list of MemberConfig entries, loaded once from shared preferences in the constructor
 * and written back as a JSON array whenever it changes. findItem looks up an entry by nameCode,
 * addItems fills the list only while it is empty, and updateItem copies expiry and use state onto
 * matching entries.
 */
package app.config7;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import app.network.JsonParser;
import app.util.GameLog;
import app.virtual.config2.MemberConfig;

import java.util.ArrayList;
import java.util.List;

public class VipConfigCache {
    public static final String VIP_CONFIG_KEY = "VS_VIP_CONFIG";

    private List<MemberConfig> items = new ArrayList<>();
    private static volatile VipConfigCache instance;

    /**
     * Missing or unparsable stored JSON is swallowed and leaves the list empty.
     */
    private VipConfigCache() {
        try {
            String vipConfig = AppPreferences.getInstance().getPreferences().getString(VIP_CONFIG_KEY, "");
            List<MemberConfig> config = JsonParser.getInstance().parseArray(vipConfig, MemberConfig.class);
            if (null != config) {
                items.addAll(config);
            }
        } catch (Exception e) {
        }
    }

    public static VipConfigCache getInstance() {
        if (instance == null) {
            synchronized (VipConfigCache.class) {
                if (instance == null) {
                    instance = new VipConfigCache();
                }
            }
        }
        return instance;
    }

    private void saveItems() {
        String json = JSON.toJSONString(items);
        AppPreferences.getInstance().getPreferences().edit().putString(VIP_CONFIG_KEY, json).apply();
    }

    public MemberConfig findItem(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        if (items.isEmpty()) {
            return null;
        }
        for (MemberConfig item : items) {
            if (TextUtils.equals(item.nameCode, packageName)) {
                return item;
            }
        }
        return null;
    }

    public void addItems(List<MemberConfig> items) {
        if (items != null && !items.isEmpty()) {
            // Only the first non-empty batch is kept; once any item exists, later batches are not
            // added.
            if (!this.items.isEmpty()) return;
            this.items.addAll(items);
            saveItems();
        }
    }

    public void updateItem(MemberConfig item) {
        if (item == null) return;
        // Every entry with a matching nameCode is updated and the list is saved once per match;
        // nothing is added when no entry matches.
        for (int i = 0; i < items.size(); i++) {
            MemberConfig memberConfig = items.get(i);
            if (TextUtils.equals(memberConfig.nameCode, item.nameCode)) {
                memberConfig.freeExpirationTime = item.freeExpirationTime;
                memberConfig.useState = item.useState;
                GameLog.infoAll("qjl", "更新双开VIP本地配置信息", item);
                saveItems();
            }
        }
    }

}
