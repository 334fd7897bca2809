/*
 * Keeps a per-ID boolean in the SharedPreferences file PREFS_NAME, keyed by the ID's decimal
 * string, telling whether to open straight into the space page. setOpenInSpace writes true,
 * clearOpenInSpace writes false and isOpenInSpace reads with a default of false.
 */
package app.misc;

import com.blankj.utilcode.util.SPUtils;

/**
 * 打开到空间的配置
 */
public class OpenInSpaceConfig {

    public static final String PREFS_NAME = "open_in_space_config";

    private static volatile OpenInSpaceConfig instance;

    private OpenInSpaceConfig() {

    }

    public static OpenInSpaceConfig getInstance() {
        if (instance == null) {
            synchronized (OpenInSpaceConfig.class) {
                if (instance == null) {
                    instance = new OpenInSpaceConfig();
                }
            }
        }
        return instance;
    }

    /**
     * 清除配置
     *
     * @param id ID
     */
    public void clearOpenInSpace(int id) {
        SPUtils store = SPUtils.getInstance(PREFS_NAME);
        // Writes false rather than removing the key, so a cleared ID and one never set read the
        // same.
        store.put(String.valueOf(id), false);
    }

    /**
     * 判断是否需要直接打开到空间页面
     *
     * @param id ID
     * @return 是否需要打开空间页面
     */
    public boolean isOpenInSpace(int id) {
        SPUtils store = SPUtils.getInstance(PREFS_NAME);
        // An ID never stored reads as false.
        return store.getBoolean(String.valueOf(id), false);
    }

    /**
     * 设置直接打开到空间页面
     *
     * @param id ID
     */
    public void setOpenInSpace(int id) {
        SPUtils store = SPUtils.getInstance(PREFS_NAME);
        store.put(String.valueOf(id), true);
    }

}
