/*
 * Remote configuration parsed by fastjson, with each field bound to the JSON key named in its
 * annotation and defaults for the share URL, website and email when a key is absent. The API host
 * list is the only part with logic. getChangeHttpList falls back to three built-in hosts only when
 * the server list is empty. getRealHttpList always appends any missing built-in host, converts
 * every host into a base URL through ApiConfig.toAppBaseUrl and caches the result. Both getters
 * change domainConfigList in place.
 */
package com.dalbera.lib.settings.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

import app.network.ApiConfig;
import app.settings.bean.ClipRecord;
import app.settings.bean.ShareTargets;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础配置项
 */
public class BaseConfigBean extends BaseBean {

    public static final String MSG_ENV_DEBUG = "debug_";
    public static final String MSG_ENV_RELEASE = "release_";

    @JSONField(name = "app.search.hotword")
    public String hotWord = "";

    @JSONField(name = "domainConfig")
    public List<String> domainConfigList;

    @JSONField(name = "msg_env")
    public String msg_env;

    /**
     * A null or empty list receives the three defaults, and a non-empty server list is returned
     * unchanged.
     */
    public List<String> getChangeHttpList() {
        if(domainConfigList == null) {
            domainConfigList = new ArrayList<>();
        }

        if(domainConfigList.isEmpty()) {
            domainConfigList.add("api-a.samplestore.example");
            domainConfigList.add("api-b.samplestore.example");
            domainConfigList.add("api-c.samplestore.example");
        }

        return domainConfigList;
    }

    /**
     * Excluded from serialization; built on the first getRealHttpList call and reused afterwards.
     */
    @JSONField(serialize = false)
    public List<String> realHttpList;

    /**
     * Computed only once, so later edits to domainConfigList do not reach an existing
     * realHttpList. Example: a server list [x] becomes x followed by the three default hosts,
     * which yields four base URLs in that order, and a default already present is not added twice.
     */
    public List<String> getRealHttpList() {
        if(realHttpList == null) {
            realHttpList = new ArrayList<>();

            if(domainConfigList == null) {
                domainConfigList = new ArrayList<>();
            }

            if (!domainConfigList.contains("api-a.samplestore.example")) {
                domainConfigList.add("api-a.samplestore.example");
            }

            if (!domainConfigList.contains("api-b.samplestore.example")) {
                domainConfigList.add("api-b.samplestore.example");
            }

            if (!domainConfigList.contains("api-c.samplestore.example")) {
                domainConfigList.add("api-c.samplestore.example");
            }

            for (String domain : domainConfigList) {
                realHttpList.add(ApiConfig.toAppBaseUrl(domain));
            }

        }
        return realHttpList;
    }

    @JSONField(name = "wap_domain")
    public String wap_domain;

    @JSONField(name = "google_ranking")
    public String googleRankingSwitch;

    @JSONField(name = "discord_feedback_link")
    public String discord;

    @JSONField(name = "toca")
    public int toca = 0;

    @JSONField(name = "shareUrl")
    public String shareUrl = "https://www.samplestore.example/download.html";

    @JSONField(name = "invite_activity_url")
    public String inviteActivityUrl;

    @JSONField(name = "website")
    public String website = "www.samplestore.example";

    @JSONField(name = "email")
    public String email = "feedback@samplestore.example";

    @JSONField(name = "game_subscript")
    public List<ClipRecord> gameSubscript;

    @JSONField(name = "global_download_share_switch")
    public boolean global_download_share_switch;

    @JSONField(name = "association_switch")
    public boolean association_switch;

    @JSONField(name = "countryCode")
    public String countryCode;

    @JSONField(name = "facebook_ad_switch")
    public boolean facebookAdSwitch;

    @JSONField(name = "facebook")
    public ShareTargets facebook;

    @JSONField(name = "twitter")
    public ShareTargets twitter;

    @JSONField(name = "whatsapp")
    public ShareTargets whatsapp;

    @JSONField(name = "reddit")
    public ShareTargets reddit;

    /**
     * True only when toca is 1; any other value, including the default 0, counts as false.
     */
    public boolean hasArchive() {
        return toca == 1;
    }

}
