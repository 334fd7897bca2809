package app.misc;

import app.common.util.PrefsManager;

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
        PrefsManager store = PrefsManager.getStore(PREFS_NAME);
        return store.getBoolean(String.valueOf(gameId), false);
    }

    public void markSupportSpaceDlgShown(int gameId) {
        PrefsManager store = PrefsManager.getStore(PREFS_NAME);
        store.putBoolean(String.valueOf(gameId), true);
    }

}
