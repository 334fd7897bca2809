/*
 * Remembers per game ID, in the SharedPreferences file PREFS_NAME keyed by the ID's decimal
 * string, whether the support-space dialog has been shown; unknown IDs read as not shown.
 */
package app.misc;

import com.blankj.utilcode.util.SPUtils;

/**
 * 支持空间对话框的显示配置
 */
public class SupportSpaceDlgConfig {

    public static final String PREFS_NAME = "show_support_space_dlg_config";

    private static volatile SupportSpaceDlgConfig instance;

    private SupportSpaceDlgConfig() {

    }

    public static SupportSpaceDlgConfig getInstance() {
        if (instance == null) {
            synchronized (SupportSpaceDlgConfig.class) {
                if (instance == null) {
                    instance = new SupportSpaceDlgConfig();
                }
            }
        }
        return instance;
    }

    public boolean isSupportSpaceDlgShown(int gameId) {
        SPUtils store = SPUtils.getInstance(PREFS_NAME);
        return store.getBoolean(String.valueOf(gameId), false);
    }

    public void markSupportSpaceDlgShown(int gameId) {
        SPUtils store = SPUtils.getInstance(PREFS_NAME);
        // Nothing here writes false, so once marked a game stays marked.
        store.put(String.valueOf(gameId), true);
    }

}
