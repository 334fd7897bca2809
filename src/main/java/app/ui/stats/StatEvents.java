/*
 * Names statistics events and passes them to EventReporter. Most helpers log under the MODULE id
 * with a fixed key for each feature. Feedback and setting instead use their own constant as the id
 * with no key, so they go through EventReporter.logValue. Game launches can also be grouped into
 * one of three keys by the length of the game's name. The nested label classes hold fixed String
 * values that callers can pass as the value of an event.
 */
package app.ui.stats;

import android.text.TextUtils;

public class StatEvents {

    //模块id
    private static final String MODULE = "skspace";

    //导入 本地模块
    private static final String LOCAL_IMPORT = "local_import";

    //APK导入
    private static final String APK_IMPORT = "apk_import";

    //启动游戏
    private static final String START_GAME = "startgame";
    private static final String START_GAME_1 = "fozastartgame1";//游戏名称20个字以内
    private static final String START_GAME_2 = "fozastartgame2";//游戏名称20-40个字
    private static final String START_GAME_3 = "fozastartgame3";//游戏名称40个字以上

    //列表操作
    private static final String OPERATION_LIST = "operation_list";

    //设置
    private static final String SETTING = "setting";

    //工具箱
    private static final String TOOLBOX = "toolbox";

    //问题/建议反馈
    private static final String FEEDBACK = "feedback";

    //列表
    private static final String SK_LIST = "sklist";

    private static final String SK_FLOATING = "skfloating";

    private static final String VA_SPACE = "va_space";

    /**
     * Generic entry under MODULE with a caller-chosen key. An empty or null key falls back to a
     * keyless log of MODULE and the value.
     */
    public static void log(String key, String value) {
        EventReporter.logKeyValue(MODULE, key, value);
    }

    //按游戏名称长度分组上报
    public static void logStartGameName(String name) {
        try {
            if (TextUtils.isEmpty(name)) {
                return;
            }
            int length = name.length();
            if (length <= 20) {
                EventReporter.logKeyValue(MODULE, START_GAME_1, name);
            } else if (length <= 40) {
                EventReporter.logKeyValue(MODULE, START_GAME_2, name);
            } else {
                EventReporter.logKeyValue(MODULE, START_GAME_3, name);
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Each keyed helper from here on reports MODULE as the id, its own fixed key, and the caller's
     * value unchanged.
     */
    public static void logApkImport(String value) {
        EventReporter.logKeyValue(MODULE, APK_IMPORT, value);
    }

    /**
     * Uses FEEDBACK itself as the event id with no key, unlike the MODULE-keyed helpers.
     */
    public static void logFeedback(String value) {
        EventReporter.logValue(FEEDBACK, value);
    }

    /**
     * Keyed under LOCAL_IMPORT; callers can pass a LocalImportLabels constant as the value.
     */
    public static void logLocalImport(String value) {
        EventReporter.logKeyValue(MODULE, LOCAL_IMPORT, value);
    }

    public static void logOperationList(String value) {
        EventReporter.logKeyValue(MODULE, OPERATION_LIST, value);
    }

    /**
     * Like logFeedback, this logs SETTING as the id with no key.
     */
    public static void logSetting(String value) {
        EventReporter.logValue(SETTING, value);
    }

    public static void logSkList(String value) {
        EventReporter.logKeyValue(MODULE, SK_LIST, value);
    }

    /**
     * Records the launch itself under START_GAME. logStartGameName reports the name separately, in
     * one of three length-based keys.
     */
    public static void logStartGame(String value) {
        EventReporter.logKeyValue(MODULE, START_GAME, value);
    }

    /**
     * Keyed under TOOLBOX; callers can pass a ToolboxLabels constant as the value.
     */
    public static void logToolbox(String value) {
        EventReporter.logKeyValue(MODULE, TOOLBOX, value);
    }

    /**
     * The label holders are inner classes with only compile-time String constants, which Java
     * allows even in non-static inner classes. Callers therefore read them as, for example,
     * StatEvents.GameLabels.GAME_LABEL_D without creating any instance. SpareLabels and
     * ReservedLabels declare no labels.
     */
    public class SpareLabels{
    }

    public class ReservedLabels{
    }

    //游戏操作
    public class GameLabels {
        /**
         * 游戏更新中（点击暂停）
         * */
        public static final String GAME_LABEL_B = "游戏更新中（点击暂停）";
        /**
         * 游戏更新中（点击继续）
         * */
        public static final String GAME_LABEL_C = "游戏更新中（点击继续）";
        /**
         * 打开游戏
         * */
        public static final String GAME_LABEL_D = "打开游戏";
        /**
         * 帮助
         * */
        public static final String GAME_LABEL_E = "帮助";
        /**
         * 导入本机应用
         * */
        public static final String GAME_LABEL_F = "导入本机应用";
        /**
         * 长按游戏图标
         * */
        public static final String GAME_LABEL_G = "长按游戏图标";
        /**
         * 32位安装提示（安装）
         * */
        public static final String GAME_LABEL_H = "32位安装提示（安装）";
        /**
         * 启动游戏页面（反馈）
         * */
        public static final String GAME_LABEL_I = "启动游戏页面（反馈）";
        /**
         * 32位安装提示
         * */
        public static final String GAME_LABEL_J = "32位安装提示";
        /**
         * 32位安装提示（暂不安装）
         * */
        public static final String GAME_LABEL_K = "32位安装提示（暂不安装）";
        /**
         * 游戏卸载（选择游戏）
         * */
        public static final String GAME_LABEL_L = "游戏卸载（选择游戏）";
        /**
         * 游戏卸载（点击卸载按钮）
         * */
        public static final String GAME_LABEL_M = "游戏卸载（点击卸载按钮）";
        /**
         * 游戏卸载（点击完成按钮）
         * */
        public static final String GAME_LABEL_N = "游戏卸载（点击完成按钮）";
        /**
         * 游戏更新提示（立即更新）
         * */
        public static final String GAME_LABEL_O = "游戏更新提示（立即更新）";
        /**
         * 游戏更新提示（启动游戏）
         * */
        public static final String GAME_LABEL_P = "游戏更新提示（启动游戏）";
    }

    //更多操作项
    public class SpaceMenuLabels {
        /**
         * 安装至本地
         * */
        public static final String SPACE_LABEL_B = "安装至本地";
        /**
         * 问题反馈
         * */
        public static final String SPACE_LABEL_C = "问题反馈";
        /**
         * 清理数据
         * */
        public static final String SPACE_LABEL_D = "清理数据";
        /**
         * 卸载
         * */
        public static final String SPACE_LABEL_E = "卸载";
        /**
         * 导入至双开
         * */
        public static final String SPACE_LABEL_F = "导入至双开";
        /**
         * 删除
         * */
        public static final String SPACE_LABEL_G = "删除";
        /**
         * 展示操作项
         * */
        public static final String SPACE_LABEL_H = "展示操作项";
        /**
         * 取消更新
         * */
        public static final String SPACE_LABEL_I = "取消更新";
        /**
         * 添加至桌面
         * */
        public static final String SPACE_LABEL_J = "添加至桌面";
        /**
         * 游戏置顶（置顶）
         * */
        public static final String SPACE_LABEL_K = "游戏置顶（置顶）";
        /**
         * 游戏置顶（取消置顶）
         * */
        public static final String SPACE_LABEL_L = "游戏置顶（取消置顶）";
    }

    //导入入口
    public class ImportLabels {
        /**
         * 本地导入（切换TAB）
         * */
        public static final String IMPORT_LABEL_B = "本地导入（切换TAB）";
        /**
         * 安装包导入
         * */
        public static final String IMPORT_LABEL_C = "安装包导入";
        /**
         * 导入
         * */
        public static final String IMPORT_LABEL_D = "导入";

    }

    //本地导入
    public class LocalImportLabels {
        /**
         * 本地导入
         * */
        public static final String LOCAL_IMPORT_LABEL_B = "本地导入";
        /**
         * 本地导入（帮助）
         * */
        public static final String LOCAL_IMPORT_LABEL_C = "本地导入（帮助）";
        /**
         * 本地导入（搜索）
         * */
        public static final String LOCAL_IMPORT_LABEL_D = "本地导入（搜索）";
        /**
         * 本地导入（勾选复制APK）
         * */
        public static final String LOCAL_IMPORT_LABEL_E = "本地导入（勾选复制APK）";
    }

    //工具箱
    public class ToolboxLabels {
        /**
         * 工具箱（编辑列表）
         * */
        public static final String TOOLBOX_LABEL_B = "工具箱（编辑列表）";
        /**
         * 工具箱（插件检测）
         * */
        public static final String TOOLBOX_LABEL_C = "工具箱（插件检测）";
        /**
         * 工具箱（插件检测（双开悬浮插件））
         * */
        public static final String TOOLBOX_LABEL_D = "工具箱（插件检测（双开悬浮插件））";
        /**
         * 工具箱（插件检测（32位虚拟控件））
         * */
        public static final String TOOLBOX_LABEL_E = "工具箱（插件检测（32位虚拟控件））";
        /**
         * 工具箱（注意事项）
         * */
        public static final String TOOLBOX_LABEL_F = "工具箱（注意事项）";
        /**
         * 工具箱（帮助&反馈）
         * */
        public static final String TOOLBOX_LABEL_G = "工具箱（帮助&反馈）";
        /**
         * 工具箱（设置（双开空间权限设置））
         * */
        public static final String TOOLBOX_LABEL_H = "工具箱（设置（双开空间权限设置））";
        /**
         * 工具箱（设置（32位双开插件权限设置））
         * */
        public static final String TOOLBOX_LABEL_I = "工具箱（设置（32位双开插件权限设置））";
        /**
         * 工具箱（插件检测（双开内存搜索插件））
         * */
        public static final String TOOLBOX_LABEL_J = "工具箱（插件检测（双开内存搜索插件））";
        /**
         * 工具箱（一键修复）
         * */
        public static final String TOOLBOX_LABEL_K = "工具箱（一键修复）";
    }

}
