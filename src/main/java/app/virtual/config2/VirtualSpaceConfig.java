/*
 * fastjson model of the virtual space settings: links, subject ids, speed limits, VIP flags and a
 * list of MemberConfig entries. Several getters fill gaps with fixed defaults through
 * StringUtils.defaultIfInvalid. Score tags fall back to a bundled asset file, and the recommended
 * package list is split once and cached. The feature getters turn a matching MemberConfig into a
 * JSON string after overlaying locally cached VIP state, so the feature name constants must match
 * the nameCode values in memberConfigList.
 */
package app.virtual.config2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.plugin.virtual_space.bean.VirtualFloatingSpeedBean;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.config7.VipConfigCache;
import app.host.util.AssetFileUtils;
import app.network.JsonParser;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class VirtualSpaceConfig {

    public static final int FLAG_ON = 1;
    public static final int FLAG_OFF = 0;

    public static final String MEMORY_SEARCH = "memorySearch";
    public static final String ROTATE_SCREEN = "rotateScreen";
    public static final String CONNECTOR = "connector";
    public static final String SPEED_CHANGE = "speedChange";
    public static final String SPLIT_SCREEN = "splitScreen";
    private static final String STATUS_OPEN = "open";
    private static final String STORE_CONTROL_OPEN = "open";
    private static final String DEFAULT_KEY = "a";

    @JSONField(name = "downloadLink")
    public String downloadLink;
    @JSONField(name = "currentTime")
    public long currentTime;
    @JSONField(name = "qqUrl")
    public String qqUrl = "";
    /**
     * Default text kept when the JSON gives no installNotice: a numbered list of five lines.
     */
    @JSONField(name = "installNotice")
    public String installNotice = "1.  支持应用/游戏双开\n" +
            "2.  空间自带谷歌框架，免受没有谷歌框架的痛苦\n" +
            "3.  OPPO/VIVO手机免密码安装\n" +
            "4.  支持存档，游戏存档永不丢失\n" +
            "5.  部分英文游戏支持下载语言包，支持中文";
    @JSONField(name = "authPackageNameList")
    public List<String> authPackageNameList = new ArrayList<>();
    @JSONField(name = "spaceSubjectId")
    public String spaceSubjectId = "401899";
    @JSONField(name = "alias")
    public String alias = "v3-0419skkjycd";
    @JSONField(name = "explainSubjectId")
    public String explainSubjectId = "575289";
    @JSONField(name = "qq")
    public String qq = "";

    /**
     * Language-dependent texts of the config; dropped when the app's language changes.
     */
    public String languageData;

    public String languageExtra;
    @JSONField(name = "lightingPlayScoreTags")
    public List<ScoreTag> lightingPlayScoreTags = new ArrayList<>();
    @JSONField(name = "supportSpeed")
    public boolean supportSpeed = true;
    @JSONField(name = "minSpeed")
    public float minSpeed = -100;
    @JSONField(name = "maxSpeed")
    public float maxSpeed = 100;

    @JSONField(name = "memberDesc")
    public String memberDesc;
    @JSONField(name = "notMemberDesc")
    public String notMemberDesc;
    @JSONField(name = "storeControl")
    public String storeControl;
    @JSONField(name = "storePackageName")
    public String storePackageName;
    @JSONField(name = "memberConfigList")
    public List<MemberConfig> memberConfigList;
    @JSONField(name = "recommendPackageName")
    public String recommendPackageName;
    /**
     * Filled lazily from recommendPackageName and skipped by serialization. It is not cleared when
     * recommendPackageName later changes.
     */
    @JSONField(serialize = false)
    public String[] recommendPackageCache;

    @JSONField(name = "issueUrl")
    public String issueUrl;

    /**
     * These VIP flags stay 1, the value of FLAG_ON, when the JSON omits them.
     */
    @JSONField(name = "vipMemorySearch")
    public int vipMemorySearch = 1;
    @JSONField(name = "speedChangeGearVipFlag")
    public int speedChangeGearVipFlag = 1;
    @JSONField(name = "connectorVipFlag")
    public int connectorVipFlag = 1;
    @JSONField(name = "rotateScreenVipFlag")
    public int rotateScreenVipFlag = 1;
    @JSONField(name = "splitScreenVipFlag")
    public int splitScreenVipFlag = 1;
    @JSONField(name = "experienceDuration")
    public int experienceDuration = 3;

    public boolean isStoreControlOpen() {
        return STORE_CONTROL_OPEN.equals(this.storeControl);
    }

    public long getCurrentTime() {
        return this.currentTime;
    }

    /**
     * Scans memberConfigList for the first entry whose nameCode equals key, and a null nameCode
     * simply fails to match. If VipConfigCache has an item for the key, its freeExpirationTime and
     * useState overwrite those on the list entry itself, so the change stays in this object.
     * Returns null when the list is null or empty, or when nothing matches.
     */
    private String getMemberConfigJson(String key) {
        if (this.memberConfigList != null && !this.memberConfigList.isEmpty()) {
            for (MemberConfig config : this.memberConfigList) {
                if (TextUtils.equals(config.nameCode, key)) {
                    MemberConfig cache = VipConfigCache.getInstance().findItem(key);
                    if (cache != null) {
                        config.freeExpirationTime = cache.freeExpirationTime;
                        config.useState = cache.useState;
                    }
                    return JSON.toJSONString(config);
                }
            }
            return null;
        }
        return null;
    }

    public String getRotateScreenConfig() {
        return getMemberConfigJson(ROTATE_SCREEN);
    }

    public String getMemorySearchConfig() {
        return getMemberConfigJson(MEMORY_SEARCH);
    }

    public String getSpeedChangeConfig() {
        return getMemberConfigJson(SPEED_CHANGE);
    }

    public String getConnectorConfig() {
        return getMemberConfigJson(CONNECTOR);
    }

    public String getSplitScreenConfig() {
        return getMemberConfigJson(SPLIT_SCREEN);
    }

    public String getQq() {
        return StringUtils.defaultIfInvalid(qq, "123456789");
    }

    public String getQqUrl() {
        return StringUtils.defaultIfInvalid(qqUrl, "");
    }

    /**
     * Falls back to the same id as the field initializer whenever StringUtils.defaultIfInvalid
     * rejects the stored value, so a JSON null still yields an id.
     */
    public String getSpaceSubjectId() {
        return StringUtils.defaultIfInvalid(spaceSubjectId, "401899");
    }

    /**
     * A null or empty list is replaced by tags read from the asset evaluate_type.json. The result
     * is stored, so the asset is read again only while the list stays empty.
     */
    public List<ScoreTag> getLightingPlayScoreTags() {
        if (lightingPlayScoreTags == null || lightingPlayScoreTags.isEmpty()) {
            lightingPlayScoreTags = new ArrayList<>();
            String json = AssetFileUtils.readAssetText(UIApp.getInstance(), "evaluate_type.json");
            lightingPlayScoreTags.addAll(JsonParser.getInstance().parseList(json, ScoreTag.class));
        }
        return lightingPlayScoreTags;
    }

    /**
     * Returns null for a null or empty recommendPackageName. Otherwise it drops carriage returns
     * and splits on newlines: "a\r\nb\n" gives ["a","b"], since String.split drops the trailing
     * empty piece. The array is cached on the first call.
     */
    public String[] getRecommendPackages() {
        if (TextUtils.isEmpty(recommendPackageName)) {
            return null;
        }
        if (recommendPackageCache == null) {
            recommendPackageCache = recommendPackageName.replace("\r", "").split("\n");
        }
        return recommendPackageCache;
    }

    public String getExplainSubjectId() {
        return StringUtils.defaultIfInvalid(explainSubjectId, "575289");
    }

    public int getExperienceDuration() {
        return experienceDuration;
    }

    /**
     * Returns null when speed is not supported, so speedType is 1 whenever a bean comes back. The
     * min and max limits are copied unchanged and default to -100 and 100.
     */
    public VirtualFloatingSpeedBean toSpeedBean() {
        if (!supportSpeed) {
            return null;
        }
        VirtualFloatingSpeedBean bean = new VirtualFloatingSpeedBean();
        bean.speedType = supportSpeed ? 1 : 0;
        bean.maxSpeed = maxSpeed;
        bean.minSpeed = minSpeed;

        return bean;
    }
}
