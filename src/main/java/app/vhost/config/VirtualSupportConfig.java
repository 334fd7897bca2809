/*
 * Holds per-game feature flags and descriptions for the virtual host, built from JSON through
 * parse or the JSONObject constructor, and written back by toJson under the same keys. An integer
 * flag counts as on only when it equals 1, and the boolean accessors turn the flags into those
 * tests. buildFuncDescription uses three of the flags to assemble a newline-separated feature list
 * from string resources. The built-in menu check also depends on the device's API level, its
 * 64-bit ABI support and whether gameSys is exactly 64.
 */
package app.vhost.config;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dalbera.plugin.virtual_host.R;

import app.util.StringUtils;

import org.json.JSONObject;

/**
 * 虚拟宿主环境 - 功能配置
 * 描述各项环境功能的支持状态及启用策略
 */
public class VirtualSupportConfig {

    /** 是否报告连接异常 */
    public int reportedDisconnection;
    /** 是否需要Google支持 */
    public int isNeedGoogle;
    /** 是否支持云存储 */
    public int supportCloudStore;
    /** 是否支持中文 */
    public int supportChinese;
    /** 安装方式 */
    public int installationMethod;
    /** 是否支持内置菜单 */
    public int builtInMenu;
    /** 是否支持变速 */
    public int supportSpeed;
    /** 是否支持自动点击 */
    public int supportAutoClick;

    /** 中文支持描述 */
    public String supportChineseDes;
    /** 断开连接描述 */
    public String reportedDisconnectionDes;
    /** 安装方式描述 */
    public String installationMethodDes;
    /** 云存储描述 */
    public String supportCloudStoreDes;
    /** Google描述 */
    public String isNeedGoogleDes;
    /** 游戏系统 */
    public String gameSys;

    /** 双开详情标记（"t" 为开启） */
    public String doubleOpenDetailFlag;

    /**
     * Leaves every int at 0 and every string null; createDefault sets the strings to empty and the
     * double-open flag to f instead.
     */
    public VirtualSupportConfig() {
    }

    /**
     * 创建默认配置（所有功能默认关闭）
     */
    public static VirtualSupportConfig createDefault() {
        VirtualSupportConfig config = new VirtualSupportConfig();
        config.reportedDisconnection = 0;
        config.isNeedGoogle = 0;
        config.supportCloudStore = 0;
        config.supportChinese = 0;
        config.installationMethod = 0;
        config.builtInMenu = 0;
        config.supportSpeed = 0;
        config.supportAutoClick = 0;
        config.supportChineseDes = "";
        config.reportedDisconnectionDes = "";
        config.installationMethodDes = "";
        config.supportCloudStoreDes = "";
        config.isNeedGoogleDes = "";
        config.gameSys = "";
        // f is an off value, since isDoubleOpenDetail matches only t.
        config.doubleOpenDetailFlag = "f";
        return config;
    }

    /**
     * 追加信息到构建器（可选换行）
     */
    private void appendLine(StringBuilder builder, String text, boolean newline) {
        // Null or empty text appends nothing, not even the newline, so a missing string leaves no
        // blank line.
        if (!TextUtils.isEmpty(text)) {
            builder.append(text);
            if (newline) {
                builder.append("\n");
            }
        }
    }

    /**
     * 从 JSON 字符串解析配置
     */
    public static VirtualSupportConfig parse(String json) {
        // Starting from defaults means that if building the JSONObject fails, the exception is
        // swallowed and the createDefault values come back unchanged.
        VirtualSupportConfig config = createDefault();
        try {
            JSONObject root = new JSONObject(json);
            // optInt gives 0 for a missing or non-numeric key, and optString gives an empty
            // string. Absent keys therefore match the defaults, except doubleOpenDetailFlag, which
            // becomes empty rather than f; isDoubleOpenDetail is false either way.
            config.reportedDisconnection = root.optInt("reportedDisconnection");
            config.isNeedGoogle = root.optInt("isNeedGoogle");
            config.supportCloudStore = root.optInt("supportCloudStore");
            config.supportChinese = root.optInt("supportChinese");
            config.installationMethod = root.optInt("installationMethod");
            config.builtInMenu = root.optInt("builtInMenu");
            config.supportSpeed = root.optInt("supportSpeed");
            config.supportAutoClick = root.optInt("supportAutoClick");
            config.supportChineseDes = root.optString("supportChineseDes");
            config.reportedDisconnectionDes = root.optString("reportedDisconnectionDes");
            config.installationMethodDes = root.optString("installationMethodDes");
            config.supportCloudStoreDes = root.optString("supportCloudStoreDes");
            config.isNeedGoogleDes = root.optString("isNeedGoogleDes");
            config.gameSys = root.optString("gameSys");
            config.doubleOpenDetailFlag = root.optString("doubleOpenDetailFlag");
        } catch (Exception e) {
        }
        return config;
    }

    /**
     * 将配置序列化为 JSON 字符串
     */
    public static String toJson(VirtualSupportConfig config) {
        // Any JSONException from put is caught, its stack trace printed and an empty string
        // returned in place of partial JSON.
        JSONObject root = new JSONObject();
        try {
            root.put("reportedDisconnection", config.reportedDisconnection);
            root.put("isNeedGoogle", config.isNeedGoogle);
            root.put("supportCloudStore", config.supportCloudStore);
            root.put("supportChinese", config.supportChinese);
            root.put("installationMethod", config.installationMethod);
            root.put("builtInMenu", config.builtInMenu);
            root.put("supportSpeed", config.supportSpeed);
            root.put("supportAutoClick", config.supportAutoClick);
            root.put("supportChineseDes", config.supportChineseDes);
            root.put("reportedDisconnectionDes", config.reportedDisconnectionDes);
            root.put("installationMethodDes", config.installationMethodDes);
            root.put("supportCloudStoreDes", config.supportCloudStoreDes);
            root.put("isNeedGoogleDes", config.isNeedGoogleDes);
            root.put("gameSys", config.gameSys);
            root.put("doubleOpenDetailFlag", config.doubleOpenDetailFlag);
            return root.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 是否开启双开详情
     */
    public boolean isDoubleOpenDetail() {
        // TextUtils.equals accepts a null flag and returns false for it.
        return TextUtils.equals(this.doubleOpenDetailFlag, "t");
    }

    /**
     * 构建功能描述列表
     */
    public String buildFuncDescription(Context context) {
        // Example: with supportSpeed 1 and the menu and auto-click checks false, the result is the
        // archive line and the speed line, each ending in a newline, then the Google line with no
        // trailing newline.
        StringBuilder sb = new StringBuilder();

        // 归档管理始终启用
        this.appendLine(sb, context.getString(R.string.dlg_vs_install_func_archive), true);

        // 变速功能
        if (this.isSpeedSupported()) {
            this.appendLine(sb, context.getString(R.string.dlg_vs_install_func_speed), true);
        }

        // 内置菜单
        if (this.isBuiltInMenuEnabled()) {
            this.appendLine(sb, context.getString(R.string.dlg_vs_install_func_mod), true);
        }

        // 自动点击
        if (this.isAutoClickSupported()) {
            this.appendLine(sb, context.getString(R.string.dlg_vs_install_func_auto_click), true);
        }

        // Google 免费使用（始终提示）
        this.appendLine(sb, context.getString(R.string.dlg_vs_install_func_google_free), false);

        return sb.toString();
    }

    /**
     * 是否为 64 位游戏
     */
    public boolean is64Bit() {
        // An exact match on 64 is required; the isEmpty test also covers null, so null or empty
        // gives false.
        return !TextUtils.isEmpty(this.gameSys) && this.gameSys.equals("64");
    }

    /**
     * 是否需要 Google 支持
     */
    public boolean isNeedGoogleEnabled() {
        return this.isNeedGoogle == 1;
    }

    /**
     * 是否支持安装方式
     */
    public boolean hasInstallationMethod() {
        // Any value other than 1, such as 2 or -1, counts as off, here and in the other flag
        // tests.
        return this.installationMethod == 1;
    }

    /**
     * 是否报告连接异常
     */
    public boolean isReportedDisconnection() {
        return this.reportedDisconnection == 1;
    }

    /**
     * 是否支持自动点击
     */
    public boolean isAutoClickSupported() {
        return this.supportAutoClick == 1;
    }

    /**
     * 是否支持中文
     */
    public boolean isChineseSupported() {
        return this.supportChinese == 1;
    }

    /**
     * 是否支持云存储
     */
    public boolean isCloudStoreSupported() {
        return this.supportCloudStore == 1;
    }

    /**
     * 是否启用内置菜单
     * 需要满足版本和架构要求
     */
    public boolean isBuiltInMenuEnabled() {
        boolean supported = false;

        // Below Lollipop the menu is always off, and SUPPORTED_64_BIT_ABIS, added in API 21, is
        // read only on newer devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 内置菜单需开启，再检查 64 位支持
            if (this.builtInMenu == 1) {
                // Example: with builtInMenu 1 on a device reporting no 64-bit ABIs, the result is
                // true for gameSys 32 or empty and false for 64; on a device with any 64-bit ABI
                // it is true whatever gameSys holds.
                if (Build.SUPPORTED_64_BIT_ABIS == null
                        || Build.SUPPORTED_64_BIT_ABIS.length < 1) {
                    // 设备不支持 64 位，仅非 64 位游戏可用
                    if (this.is64Bit()) {
                        supported = false;
                    } else {
                        supported = true;
                    }
                } else {
                    supported = true;
                }
            }
        }

        return supported;
    }

    /**
     * 是否支持变速
     */
    public boolean isSpeedSupported() {
        return this.supportSpeed == 1;
    }

    /**
     * 从 JSON 对象构建配置
     */
    public VirtualSupportConfig(JSONObject object) {
        // Unlike parse, this reads an existing object directly, with no try block and no defaults
        // step; missing keys still give 0 or empty, and doubleOpenDetailFlag becomes empty rather
        // than f.
        reportedDisconnection = object.optInt("reportedDisconnection");
        isNeedGoogle = object.optInt("isNeedGoogle");
        supportCloudStore = object.optInt("supportCloudStore");
        supportChinese = object.optInt("supportChinese");
        installationMethod = object.optInt("installationMethod");
        builtInMenu = object.optInt("builtInMenu");
        supportSpeed = object.optInt("supportSpeed");
        supportAutoClick = object.optInt("supportAutoClick");
        supportChineseDes = object.optString("supportChineseDes");
        reportedDisconnectionDes = object.optString("reportedDisconnectionDes");
        installationMethodDes = object.optString("installationMethodDes");
        supportCloudStoreDes = object.optString("supportCloudStoreDes");
        isNeedGoogleDes = object.optString("isNeedGoogleDes");
        // Only this path runs gameSys through StringUtils.normalize before storing it; parse
        // stores the value as read.
        gameSys = StringUtils.normalize(object.optString("gameSys"));
        doubleOpenDetailFlag = object.optString("doubleOpenDetailFlag");
    }
}
