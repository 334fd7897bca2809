/*
 * A game or app record read from JSON. It inherits an id and like count from the praise data and
 * nests a VersionInfo. Its getters fill gaps from other fields: the display name from name and
 * subName, the package from realPackageName or packageName, and the share text from name and
 * version. Several getters write their result back into fields on first call, so call order
 * matters: calling getSubName before getName puts appTypeAlias into the display name. Equality
 * uses the game id plus the VersionInfo id, so the same game at two versions is unequal.
 */
package com.dalbera.lib.bean.game;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.bean.comment.PraiseBean;

import java.util.Locale;

public class GameInfo extends PraiseBean {

    /**
     * 展示充值入口
     */
    public static final int SHOW_RECHARGE_ENTRANCE = 2;
    public static final int HIDE_RECHARGE_ENTRANCE = 1;

    /**
     * 展示成人资源
     */
    public static final int SHOW_ADULT = 2;
    public static final int HIDE_ADULT = 1;


    /**
     * APP类型： 官方渠道
     */
    public static final int TYPE_OFFICIAL = 1;

    /**
     * APP类型： 软件
     */
    public static final int TYPE_SOFT = 2;

    /**
     * APP类型： 修改器
     */
    public static final int TYPE_MOD = 3;

    /**
     * APP类型： BT版
     */
    public static final int TYPE_BT = 4;

    /**
     * APP类型： 菜单
     */
    public static final int TYPE_MOD_MENU = 5;

    public static final int TYPE_SPACE_LOCAL = 1;

    public static final int TYPE_SPACE_SUPPORT = 2;

    public static final int TYPE_SPACE_SUPPORT_ONLY = 3;

    @JSONField(name = "appType")
    public int appType = 0;

    /**
     * APP类型别名
     */
    @JSONField(name = "appTypeAlias")
    public String appTypeAlias = "";

    @JSONField(name = "banner")
    public String banner = "";

    @JSONField(name = "commentCount")
    public int commentCount = 0;

    @JSONField(name = "coverImage")
    public String coverImage = "";

    @JSONField(name = "description")
    public String description = "";

    /**
     * 点评
     */
    @JSONField(name = "editorRecommend")
    public String editorRecommend = "";

    /**
     * 是否关注
     */
    @JSONField(name = "follow")
    public boolean follow = false;

    /**
     * Google Play Url
     */
    @JSONField(name = "googlePlayUrl")
    public String googlePlayUrl = "";

    /**
     * 安装包名
     */
    @JSONField(name = "installerPackageName")
    public String installerPackageName = "";

    /**
     * 大编点评
     */
    @JSONField(name = "majorEditorRecommend")
    public String majorEditorRecommend = "";

    /**
     * 游戏名
     */
    @JSONField(name = "name")
    public String name = "";

    /**
     * 移动APP包名
     */
    @JSONField(name = "packageName")
    public String packageName = "";

    /**
     * 发布者
     */
    @JSONField(name = "publisherId")
    public int publisherId = 0;

    /**
     * 真实包名
     */
    @JSONField(name = "realPackageName")
    public String realPackageName = "";

    @JSONField(name = "score")
    public float score = 0;

    @JSONField(name = "fixedScore")
    public float fixedScore = 0;

    @JSONField(serialize = false)
    public String scoreStr;

    /**
     * 是否在游戏详情页是否可分享
     */
    @JSONField(name = "shareFlag")
    public boolean shareFlag = false;

    @JSONField(name = "subName")
    public String subName = "";

    /**
     * 类型 APP
     */
    @JSONField(name = "type")
    public int type = 1;


    /**
     * 视频 Url
     */
    @JSONField(name = "video")
    public String video = "";

    /**
     * 版本信息
     */
    @JSONField(name = "versionInfo")
    public VersionInfo versionInfo = new VersionInfo();

    /**
     * 游戏标识
     */
    @JSONField(name = "topLeft")
    public int topLeft;

    /**
     * 合作类型，-1 表示无
     */
    @JSONField(name = "cooperateType")
    public int cooperateType;

    /**
     * 支付合作链接
     */
    @JSONField(name = "payCooperationLinkUrl")
    public String payCooperationLinkUrl;

    /**
     * 支付合作id
     */
    @JSONField(name = "payCooperationId")
    public long payCooperationId;

    @JSONField(name = "bottomRight")
    public int bottomRight;

    @JSONField(name = "shareDocument")
    public String shareDocument = "";

    /**
     * Defaults to HIDE_ADULT (1), so isAdultRes is false unless the JSON sends 2.
     */
    @JSONField(name = "adult")
    public int adult = HIDE_ADULT;

    /**
     * 游戏是否允许支付充值
     */
    @JSONField(name = "payGateState")
    public int payGateState = SHOW_RECHARGE_ENTRANCE;

    /**
     * 游戏支付文档地址
     */
    @JSONField(name = "payDocument")
    public String payDocument;

    @JSONField(name = "supportSpace")
    public int supportSpace = TYPE_SPACE_LOCAL;

    @JSONField(serialize = false)
    public String showName = "";

    @JSONField(serialize = false)
    public DownloadFileBean mDownloadFileBean;

    /**
     * Static so callers can test a raw appType; true only for 3 and 5.
     */
    public static boolean isModOrModMenu(int appType) {
        return TYPE_MOD == appType || TYPE_MOD_MENU == appType;
    }

    @Override
    public boolean equals(Object obj) {
        // A null versionInfo makes every comparison false, even against the same object.
        if (this.versionInfo == null) {
            return false;
        }
        return obj instanceof GameInfo && this.id == ((GameInfo) obj).id && this.versionInfo.equals(((GameInfo) obj).versionInfo);
    }

    public String getName() {
        // An empty showName means not yet computed, so an empty result is recomputed on each call.
        // Example: name "Foo" and subName "Mod" give "Foo(Mod)", which is then cached.
        if ("".equals(showName)) {
            if (TextUtils.isEmpty(this.subName)) {
                showName = this.name;
            } else {
                showName = String.format("%s(%s)", this.name, this.subName);
            }
        }
        return showName;
    }

    public String getRealPackageName() {
        if (TextUtils.isEmpty(realPackageName)) {
            // Falls back to packageName when realPackageName is null or empty.
            return packageName;
        }
        return realPackageName;
    }

    public String getScore() {
        if (TextUtils.isEmpty(scoreStr)) {
            // Locale.ENGLISH keeps a dot as the decimal separator, and the text ends with a space,
            // so 8 gives "8.0 ". The result is cached in scoreStr, so later changes to score are
            // not shown.
            scoreStr = String.format(Locale.ENGLISH, "%.1f ", this.score);
        }
        return scoreStr;
    }

    public String getShareDocument() {
        if (TextUtils.isEmpty(shareDocument)) {
            // Joins the display name and the formatted version name with no separator, and stores
            // the result in shareDocument, which is a JSON field.
            shareDocument = getName() + getVersionInfo().getVersionName();
        }
        return shareDocument;
    }

    public String getSubName() {
        if (TextUtils.isEmpty(subName)) {
            // Writes appTypeAlias into subName. A later getName call, if showName is not yet
            // cached, then shows it in parentheses.
            subName = this.appTypeAlias;
        }
        return subName;
    }

    public VersionInfo getVersionInfo() {
        // Replaces a null versionInfo, such as a JSON null, with an empty one so callers can
        // chain; equals reads the field directly and still sees null.
        if (this.versionInfo == null) {
            this.versionInfo = new VersionInfo();
        }
        return this.versionInfo;
    }

    public boolean isAdultRes() {
        return adult == SHOW_ADULT;
    }

    public boolean isApp() {
        return TYPE_SOFT == this.type;
    }

    public boolean isCooperateTypeNone() {
        // -1 is the no-cooperation marker; the field defaults to 0 when the JSON omits it, which
        // is not -1.
        return cooperateType == -1;
    }

    public boolean isShowRechargeEntrance() {
        // payGateState defaults to 2, so a missing field shows the recharge entrance.
        return payGateState == SHOW_RECHARGE_ENTRANCE;
    }
}
