/*
 * Holds the server-driven settings in one BaseConfigBean and exposes switches, URLs, share targets
 * and game badge data through getters. The singleton loads the last saved bean from preferences
 * when it is created, so values are available before any request. onRelease then fetches a new
 * bean in the background, replaces the held one, saves it as JSON and notifies ConfigObserver.
 * Several getters substitute defaults for empty or null fields, and some write the default back
 * into the bean.
 */
package app.config3;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.settings.R;
import com.dalbera.lib.settings.bean.BaseConfigBean;

import callback.CallbackDispatcher;
import app.network.JsonParser;
import request.ApiRequest;
import app.settings.bean.ClipRecord;
import app.settings.bean.ShareTargets;
import app.net.request.BaseConfigRequest;
import app.util.BaseUtils;
import app.util.ExecutorManager;
import app.util.Logger2;

import java.util.List;

public class ConfigManager extends BaseUtils {

    private static final String CONFIG_KEY = "config";

    /**
     * volatile so the double-checked creation in getInstance never hands out a partly built
     * manager.
     */
    private static volatile ConfigManager instance;

    /**
     * Replaced wholesale on a successful refresh, so values written by setMsgEnv or by defaulting
     * getters last only until then.
     */
    private BaseConfigBean config;

    private static final String OFF_VALUE = "off";

    private ConfigManager() {
        // init replaces this empty bean, and falls back to a fresh one again when nothing usable
        // is stored.
        config = new BaseConfigBean();
        init(LibApplication.instance);
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 返回wap domain
     */
    public String getWapDomain() {
        // An empty domain is filled with the built-in default and stored in the bean, so later
        // calls return it directly.
        if (TextUtils.isEmpty(config.wap_domain)) {
            config.wap_domain = "https://m.gamehub.example/";
        }
        return config.wap_domain;
    }

    /**
     * 返回wap官网的(如果存在)
     */
    public String getWebsite() {
        return config.website;
    }

    /**
     * Never returns null; a missing entry yields ShareTargets.INSTANCE so callers need no null check.
     */
    public ShareTargets getWhatsapp() {
        ShareTargets record = config.whatsapp;
        if (record == null) {
            record = ShareTargets.INSTANCE;
        }
        return record;
    }

    public boolean hasArchive() {
        return config.hasArchive();
    }

    public boolean isFacebookAdEnabled() {
        Logger2.error("TopOnAdApp-adSwitch = " + config.facebookAdSwitch);
        return config.facebookAdSwitch;
    }

    public boolean isGlobalDownloadShareEnabled() {
        return config.global_download_share_switch;
    }

    public boolean isGoogleRankingEnabled() {
        // Only the exact lower-case OFF_VALUE disables it: a null switch or "OFF" yields true,
        // since equals is case-sensitive and false for null.
        return !OFF_VALUE.equals(config.googleRankingSwitch);
    }

    public void setMsgEnv(String env) {
        config.msg_env = env;
    }

    @Override
    public void onRelease() {
        //获取最新配置
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                ApiRequest<BaseConfigBean> request = new BaseConfigRequest();
                request.withContext(LibApplication.instance);
                request.withCallback(new CallbackDispatcher<BaseConfigBean>() {
                    @Override
                    public void onSuccess(EntityResponseBean<BaseConfigBean> bean) {
                        super.onSuccess(bean);
                        if (bean.data != null) {
                            // The server result arrives through onSuccess and is applied only when
                            // data is present; a response without data leaves the cached config
                            // untouched.
                            config = bean.data;
                            // This saved JSON is what init parses on the next start, so the new
                            // config survives restarts.
                            preferences.edit().putString(CONFIG_KEY, JsonParser.getInstance().toJson(config, getClass())).apply();
                            //通知配置改变
                            ConfigObserver.getInstance().onConfigChanged();
                            // The push country follows the country code of each successful
                            // refresh.
                            LibApplication.instance.setPushCountry(config.countryCode);
                        }
                    }
                });
                request.execute();
            }
        });
    }

    @Override
    public String getPrefsName() {
        return "ConfigUtils";
    }

    @Override
    public void init(Application app) {
        super.init(app);
        // With nothing saved, the empty-string default is parsed; the null check below covers a
        // parse that yields no bean.
        config = JsonParser.getInstance().fromJson(preferences.getString(CONFIG_KEY, ""), BaseConfigBean.class);
        if (config == null) {
            config = new BaseConfigBean();
        }
    }

    public boolean isAssociationEnabled() {
        return config.association_switch;
    }

    /**
     * Linear scan in which the first entry whose id equals gameId wins: with ids 3, 7, 7 and
     * gameId 7, the first id-7 entry's name is returned. No match, a null list or an empty list
     * gives an empty string.
     */
    public String getSubscriptName(int gameId) {
        List<ClipRecord> list = config.gameSubscript;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (gameId == list.get(i).id) {
                    return list.get(i).name;
                }
            }
        }
        return "";
    }

    public List<String> getChangeHttpUrls() {
        return config.getChangeHttpList();
    }

    public String getCountryCode() {
        return config.countryCode;
    }

    public String getDiscordUrl() {
        if (TextUtils.isEmpty(config.discord)) {
            config.discord = "https://discord.gg/exampleInvite";
        }
        return config.discord;
    }

    public String getEmail() {
        return config.email;
    }

    public ShareTargets getFacebook() {
        ShareTargets record = config.facebook;
        if (record == null) {
            record = ShareTargets.INSTANCE;
        }
        return record;
    }

    public String getGameSubscriptJson() {
        List<ClipRecord> list = config.gameSubscript;
        // An empty string, not a JSON array, stands for no badges.
        if (list == null || list.isEmpty()) {
            return "";
        }
        return JSON.toJSONString(config.gameSubscript);
    }

    public String getHotWord() {
        if (config != null) {
            if (TextUtils.isEmpty(config.hotWord)) {
                // The search hint resource is used for an empty hot word but is not stored, so it
                // is read again on each call.
                return LibApplication.instance.getResources().getString(R.string.playmods_hint_input_search);
            }
        }
        return config.hotWord;
    }

    public String getInviteActivityUrl() {
        return config.inviteActivityUrl;
    }

    public String getMsgEnv() {
        if (TextUtils.isEmpty(config.msg_env)) {
            config.msg_env = "release_";
        }
        return config.msg_env;
    }

    public List<String> getRealHttpUrls() {
        return config.getRealHttpList();
    }

    public ShareTargets getReddit() {
        ShareTargets record = config.reddit;
        if (record == null) {
            record = ShareTargets.INSTANCE;
        }
        return record;
    }

    public String getShareUrl() {
        return config.shareUrl;
    }

    /**
     * Same lookup as getSubscriptName but returns the top-left badge field.
     */
    public String getSubscriptTitle(int gameId) {
        List<ClipRecord> list = config.gameSubscript;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (gameId == list.get(i).id) {
                    return list.get(i).topLeft;
                }
            }
        }
        return "";
    }

    public ShareTargets getTwitter() {
        ShareTargets record = config.twitter;
        if (record == null) {
            record = ShareTargets.INSTANCE;
        }
        return record;
    }
}
