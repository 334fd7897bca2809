/*
 * Describes the downloadable environment files and parses them from JSON, optionally persisting
 * the raw JSON in app preferences under a single key. loadConfigJson returns the stored text, or
 * "" when none is saved. applyConfig stores the text first, then parses it and copies the file
 * fields into this instance, marking it applied.
 */
package app.update.model;

import com.alibaba.fastjson.annotation.JSONField;

import app.network.JsonParser;
import app.config7.AppPreferences;

import java.util.List;

public class VirtualEnvConfig {

    private static final String CONFIG_KEY = "VIRTUAL_ENV_CONFIG";

    @JSONField(name = "va32")
    public AppFileInfo va32;

    @JSONField(name = "suspendedWindow")
    public AppFileInfo suspendedWindow;

    @JSONField(name = "memorySearch")
    public AppFileInfo memorySearch;

    @JSONField(name = "googleFrameworkFileDtoList")
    public List<AppFileInfo> googleFrameworkFiles;

    @JSONField(name = "googleFrameworkUpdateContent")
    public String googleFrameworkUpdateContent;

    /**
     * Runtime-only state, excluded from JSON.
     */
    @JSONField(serialize = false)
    public String cachedJson;

    @JSONField(serialize = false)
    public boolean applied;

    @JSONField(serialize = false)
    public UpdateSummary updateSummary = new UpdateSummary();

    public static String loadConfigJson() {
        return AppPreferences.getInstance().getPreferences().getString(CONFIG_KEY, "");
    }

    /**
     * The JSON is saved before parsing, so text that fails to parse is still stored. Any exception
     * leaves the fields and applied unchanged, and nothing is reported. apply() writes the
     * preferences asynchronously.
     */
    public void applyConfig(String json, boolean saveConfigJson) {
        try {
            if (saveConfigJson) {
                AppPreferences.getInstance()
                        .getPreferences()
                        .edit()
                        .putString(CONFIG_KEY, json)
                        .apply();
            }
            VirtualEnvConfig config = JsonParser.getInstance().fromJson(json, VirtualEnvConfig.class);
            this.va32 = config.va32;
            this.suspendedWindow = config.suspendedWindow;
            this.googleFrameworkFiles = config.googleFrameworkFiles;
            this.memorySearch = config.memorySearch;
            // Set only after parsing and every copy succeed.
            applied = true;
        } catch (Exception e) {
        }
    }
}
