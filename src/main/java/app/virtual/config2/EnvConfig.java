/*
 * Stores one-time UI and permission flags as a single JSON string under the "env_config"
 * preference key. load parses that string into a new instance, and save writes the whole object
 * back. The chained enable and set methods change fields in memory only, so callers must call save
 * afterward to keep the changes. consumeLocalNotice is the one method that saves by itself.
 */
package app.virtual.config2;

import com.alibaba.fastjson.annotation.JSONField;

import app.config7.AppPreferences;
import app.network.JsonParser;

public class EnvConfig {

    @JSONField(name = "exitGameShow")
    public boolean exitGameShow;
    @JSONField(name = "localNoticeOnce")
    public boolean localNoticeOnce;
    @JSONField(name = "isHasAutoPermission")
    public boolean isHasAutoPermission;
    @JSONField(name = "isHasAutoPermissionExt")
    public boolean isHasAutoPermissionExt;
    @JSONField(name = "guide")
    public boolean guide;
    @JSONField(name = "updateGameShow")
    public boolean updateGameShow;
    @JSONField(name = "uninstallShow")
    public boolean uninstallShow;
    @JSONField(name = "show_gp_notice")
    public boolean showGpNotice;
    @JSONField(name = "IS_SHOW_OPEN_CONFIG_NOTICE")
    public boolean isShowOpenConfigNotice;

    private static final String ENV_CONFIG_KEY = "env_config";

    public static EnvConfig load() {
        // Reads an empty string when nothing has been saved yet; what is returned then depends on
        // JsonParser.
        String data = AppPreferences.getInstance().getPreferences().getString(ENV_CONFIG_KEY, "");
        return JsonParser.getInstance().parseObject(data, EnvConfig.class);
    }

    public void save() {
        String data = JsonParser.getInstance().toJson(this, EnvConfig.class);
        AppPreferences.getInstance().getPreferences().edit().putString(ENV_CONFIG_KEY, data).apply();
    }

    public boolean isExitGameShow() {
        return this.exitGameShow;
    }

    /**
     * Returns false on the first call and true from then on. On the first call the flag is false,
     * so the method sets it, saves and returns false, and any instance loaded later sees true. The
     * save here writes every field, including changes made through the chained setters that were
     * not yet saved.
     */
    public boolean consumeLocalNotice() {
        if (this.localNoticeOnce) {
            return true;
        }
        this.localNoticeOnce = true;
        save();
        return false;
    }

    public EnvConfig enableGuide() {
        this.guide = true;
        return this;
    }

    public EnvConfig enableAutoPermission() {
        this.isHasAutoPermission = true;
        return this;
    }

    public EnvConfig enableAutoPermissionExt() {
        this.isHasAutoPermissionExt = true;
        return this;
    }

    public EnvConfig setExitGameShow(boolean exitGameShow) {
        this.exitGameShow = exitGameShow;
        return this;
    }

    public EnvConfig setUpdateGameShow(boolean updateGameShow) {
        this.updateGameShow = updateGameShow;
        return this;
    }

    public EnvConfig setUninstallShow(boolean uninstallShow) {
        this.uninstallShow = uninstallShow;
        return this;
    }

    public EnvConfig enableShowGpNotice() {
        this.showGpNotice = true;
        return this;
    }

    public EnvConfig enableShowOpenConfigNotice() {
        this.isShowOpenConfigNotice = true;
        return this;
    }

}
