/*
 * Game configuration read by fastjson, each field bound to the JSON key named in its @JSONField
 * annotation. Integer flags are read through is* accessors that treat only the value 1 as on, so
 * any other number counts as off. Signature values come either from the single sign field or from
 * multiSign, a list separated by commas, carriage returns or line feeds. When multiSign is
 * non-empty it takes precedence over sign in both getSigns and matchesSign. getInfo never returns
 * null.
 */
package app.game.config;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.game.GameInfo;

public class GameConfig {
    /**
     * Value a flag field holds when on; isShareFlag compares against it, while the other is*
     * methods compare against the literal 1.
     */
    public static final int FLAG_ON = 1;
    public static final int FLAG_OFF = 0;
    @JSONField(name = "config")
    public String config;
    @JSONField(name = "info")
    public GameInfo info;
    @JSONField(name = "sign")
    public String sign;
    /**
     * 多种签名sign值
     **/
    @JSONField(name = "multiSign")
    public String multiSign;
    @JSONField(name = "packageTitles")
    public String packageTitles;
    @JSONField(name = "shareFlag")
    public int shareFlag;
    @JSONField(name = "encFlag")
    public int encFlag;
    @JSONField(name = "vaLimitFlag")
    public int vaLimitFlag;
    /**
     * 视频路径
     **/
    @JSONField(name = "videoPath")
    public String videoPath;
    @JSONField(name = "redirecteGameFile")
    public int redirecteGameFile;
    /**
     * 是否隐藏下载按钮
     **/
    @JSONField(name = "hideDownloadButton")
    public int hideDownloadButton;
    /**
     * 分享标题
     **/
    @JSONField(name = "shareTitle")
    public String shareTitle;
    /**
     * 分享内容
     **/
    @JSONField(name = "shareContent")
    public String shareContent;
    @JSONField(name = "icon")
    public String icon;
    @JSONField(name = "banner")
    public String banner;
    /**
     * 分享链接Url
     **/
    @JSONField(name = "shareUrl")
    public String shareUrl;
    /**
     * 最小支持vc
     **/
    @JSONField(name = "minVersionCode")
    public int minVersionCode;

    public String getConfig() {
        return this.config;
    }

    /**
     * Replaces a null info, whether absent from the JSON or never set, with an empty GameInfo
     * stored in the field, so later calls return that same instance.
     */
    public GameInfo getInfo() {
        if (this.info == null) {
            this.info = new GameInfo();
        }
        return info;
    }

    /**
     * When multiSign is empty, returns a one-element array holding sign, which may itself be null
     * or empty.
     */
    public String[] getSigns() {
        if (TextUtils.isEmpty(multiSign)) {
            return new String[]{sign};
        }
        // Overwrites the multiSign field with its comma-only form on each call. Example:
        // "AB\r\nCD" becomes "AB,,CD" and splits into AB, an empty entry and CD; split drops
        // trailing empty entries but keeps interior ones.
        multiSign = multiSign.replace("\r", ",").replace("\n", ",");
        return multiSign.split(",");
    }

    public boolean isEncFlag() {
        return encFlag == 1;
    }

    public boolean isHideDownloadButton() {
        return hideDownloadButton == 1;
    }

    public boolean isRedirecteGameFile() {
        return redirecteGameFile == 1;
    }

    public boolean isShareFlag() {
        return FLAG_ON == this.shareFlag;
    }

    public boolean isVaLimitFlag() {
        return vaLimitFlag == 1;
    }

    /**
     * Comparison ignores case by upper-casing both sides, and the argument must be non-null
     * because it is upper-cased before any check. Example: multiSign "ab\ncd" and argument "Cd"
     * match on the second entry. The sign field is consulted only when multiSign is empty, and
     * with both empty the result is false.
     */
    public boolean matchesSign(String sign) {
        sign = sign.toUpperCase();
        if (!TextUtils.isEmpty(multiSign)) {
            String[] signs = multiSign.replace("\r", ",").replace("\n", ",").split(",");
            for (String s : signs) {
                // Skips the empty entries that consecutive separators produce, such as the one
                // between \r and \n.
                if (!TextUtils.isEmpty(s) && s.toUpperCase().equals(sign)) {
                    return true;
                }
            }
        } else if (!TextUtils.isEmpty(this.sign)) {
            return this.sign.toUpperCase().equals(sign);
        }
        return false;
    }
}
