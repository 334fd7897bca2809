/*
 * Singleton holding one VirtualSpaceConfig, first loaded from shared preferences and then replaced
 * by fetchConfig's server response, which saveConfig stores back as JSON. The same response passes
 * its member list to VipConfigCache, which keeps it only while that cache is empty. The other
 * methods answer questions from the current config: download link, VIP entry by package, installer
 * checks and a whitelist.
 */
package app.config7;

import android.text.TextUtils;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.network.JsonParser;
import app.space.request.GameConfRequest;
import app.util.GameLog;
import app.virtual.config2.MemberConfig;
import app.virtual.config2.VirtualSpaceConfig;
import callback.CallbackDispatcher;
import request.ApiRequest;

import java.util.List;

public class VirtualConfigCache {

    private static final String CONFIG_KEY = "VIRTUAL_CONFIG";
    /**
     * Starts as an empty VirtualSpaceConfig, so reads before any load or fetch do not see null.
     */
    private VirtualSpaceConfig config = new VirtualSpaceConfig();
    private static volatile VirtualConfigCache instance;

    /**
     * The stored config replaces the default only when parsing yields a non-null object; errors
     * are swallowed.
     */
    private VirtualConfigCache() {
        try {
            String virtualConfig = AppPreferences.getInstance().getPreferences().getString(CONFIG_KEY, "");
            VirtualSpaceConfig config = (VirtualSpaceConfig) JsonParser.getInstance().parseObject(virtualConfig, VirtualSpaceConfig.class);
            if (null != config) {
                this.config = config;
            }
        } catch (Exception e) {
        }
    }

    public static final VirtualConfigCache getInstance() {
        if (instance == null) {
            synchronized (VirtualConfigCache.class) {
                if (instance == null) {
                    instance = new VirtualConfigCache();
                }
            }
        }
        return instance;
    }

    private boolean isConfigEnabled() {
        return config.isStoreControlOpen();
    }

    public String getDownloadLink() {
        return config.downloadLink;
    }

    public VirtualSpaceConfig getConfig() {
        return config;
    }

    /**
     * @return 获取 VIP 信息
     */
    public MemberConfig findItemByPackage(String packageName) {
        // Linear scan by nameCode; null when the list is missing or empty, or when nothing
        // matches.
        List<MemberConfig> items = getInstance().getConfig().memberConfigList;
        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                MemberConfig item = items.get(i);
                if (TextUtils.equals(item.nameCode, packageName)) {
                    return item;
                }
            }
        }
        return null;
    }

    public boolean isGmsSupported(String pkg) {
        // An installer that passes isAllowedPackage gives false before the framework check;
        // otherwise UIApp.isGmsFramework decides.
        if (getInstance().isAllowedPackage(pkg)) {
            return false;
        }
        if (UIApp.getInstance().isGmsFramework(pkg)) {
            return true;
        }
        return false;
    }


    public boolean isPlayStore(String installerPkg) {
        if (TextUtils.isEmpty(installerPkg)) return false;
        // Without a configured store package name, only the fixed default installer name matches;
        // once one is configured, only that name matches and the default no longer does.
        if (TextUtils.isEmpty(config.storePackageName)) {
            if (TextUtils.equals(installerPkg, "com.android.vending")) {
                return true;
            }
        } else if (installerPkg.equals(config.storePackageName)) {
            return true;
        }
        return false;
    }

    public boolean isInWhitelist(String pkg) {
        return config.authPackageNameList.contains(pkg);
    }

    public boolean isAllowedPackage(String installerPkg) {
        // The installer match and the store-control switch must both hold.
        return isPlayStore(installerPkg) && isConfigEnabled();
    }

    public void fetchConfig() {
        ApiRequest<VirtualSpaceConfig> request = new GameConfRequest();
        // The saving and member list handling run in onSuccess as written.
        request.withCallback(new CallbackDispatcher<VirtualSpaceConfig>() {
            @Override
            public void onSuccess(EntityResponseBean<VirtualSpaceConfig> bean) {
                // Saves first, then passes the member list to VipConfigCache, which ignores it if
                // it already holds items.
                getInstance().saveConfig(bean.data);
                VipConfigCache.getInstance().addItems(bean.data.memberConfigList);
            }
        });
        request.execute();
    }

    public void saveConfig(VirtualSpaceConfig config) {
        // A null config is ignored and the previous one stays.
        if (config == null) {
            return;
        }
        this.config = config;
        GameLog.infoAll("data.downloadLink", config.downloadLink);
        String json = JsonParser.getInstance().toJson(this.config, VirtualSpaceConfig.class);
        // apply writes in the background; the field was already replaced above, so reads see the
        // new config at once.
        AppPreferences.getInstance().getPreferences().edit().putString(CONFIG_KEY, json).apply();
    }
}
