/*
 * Cached user profile mapped from JSON, where several Java names differ from their keys: id to
 * userId, area to country and sex to gender. The per-service nickname keys map to google, twitter
 * and facebook.
 */
package com.dalbera.plugin.user.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.cache.BaseCacheBean;

public class UserInfoBean extends BaseCacheBean {
    /**
     * Named int codes for the gender field; they are static but not final.
     */
    public static int TYPE_GENDER_BOY = 1;
    public static int TYPE_GENDER_GIRL = 2;

    @JSONField(name = "id")
    public String userId = "";

    @JSONField(name = "headIcon")
    public String headIcon;

    @JSONField(name = "nickName")
    public String nickName;

    @JSONField(name = "googleNickName")
    public String google;

    @JSONField(name = "twitterNickName")
    public String twitter;

    @JSONField(name = "facebookNickName")
    public String facebook;

    @JSONField(name = "email")
    public String email;

    @JSONField(name = "area")
    public String country;

    @JSONField(name = "sex")
    public int gender;

    @JSONField(name = "birthday")
    public int birthday;

    @JSONField(name = "vipFlag")
    public boolean vipFlag;

    @JSONField(name = "deviceSubscriptionExpire")
    public long deviceSubscriptionExpire;

    @JSONField(name = "subscriptionExpire")
    public long subscriptionExpire;

}
