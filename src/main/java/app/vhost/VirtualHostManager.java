/*
 * Exposes one process-wide manager over the virtual game container, used to launch games, open
 * archive and resume screens, query or kill virtual apps, refresh cached configuration and pass
 * update data on. Every UI entry point except launchAppWithCheck first calls ensureVirtualReady.
 * That check derives readiness from getVirtualState and shows an unsupported-device dialog instead
 * of going on when the SDK check fails. The five archive methods fill the same config bean,
 * differing only in its title string, and hand it to startArchiveActivity, which starts the
 * archive screen by explicit class name. Package queries and process control go straight to UIApp.
 */
package app.vhost;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Process;

import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.VersionInfo;
import com.dalbera.plugin.virtual_host.VSRunFilter;
import com.dalbera.plugin.virtual_host.activity.PM2VSResumeActivity;
import com.dalbera.plugin.virtual_space.bean.VirtualArchiveActionConfigBean;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.bean.open.VSOpenAppConfBean;
import com.dalbera.plugin.virtual_space.ui.bean.response.check.VSCheckUpdateForLightPlayItemBean;
import com.dalbera.plugin.vs.activity.VirtualArchiveActivity;

import app.install.preinstall.VirtualAppConfigStore;
import virtualspace.dialog.GameUpdateDialog;
import virtualspace.open.check.VSOpenCheckEnvFragment;
import app.config7.VirtualConfigCache;
import app.config7.LightPlayCache;
import app.update.check.EnvManager;
import app.ui.helper.DialogManager;
import app.download3.DownloadManager2;
import app.virtual.account.bridge.VirtualAppLifecycleProxy;

/**
 * 游戏框架宿主管理器
 * 提供游戏启动、归档管理、环境检测等核心能力
 */
public class VirtualHostManager {

    /**
     * Volatile, so a thread that sees a non-null reference in the unlocked first check also sees a
     * fully built object; getInstance sets it once and nothing clears it.
     */
    private static volatile VirtualHostManager instance;

    /**
     * 获取单例实例
     */
    public static final VirtualHostManager getInstance() {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test under the class lock keeps two threads that both saw null from each creating
        // one.
        if (instance == null) {
            synchronized (VirtualHostManager.class) {
                if (instance == null) {
                    instance = new VirtualHostManager();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private VirtualHostManager() {
    }

    /**
     * 检查虚拟环境是否就绪
     */
    private boolean ensureVirtualReady(Context context) {
        // -2 is the only not-ready value getVirtualState can return; in that case the dialog is
        // shown, the caller's action is dropped, and false tells it to stop.
        if (getVirtualState() == -2) {
            VSRunFilter.showUnsupportDialogWithOption(context, true, null);
            return false;
        }
        return true;
    }

    /**
     * 启动游戏（通过环境检查流程）
     */
    private void launchGame(Context context, String packageName) {
        // Launching always goes through the environment-check screen rather than starting the game
        // directly.
        VSOpenCheckEnvFragment.openEnvCheck(context, packageName, false);
    }

    /**
     * 打开归档管理页面
     */
    private void startArchiveActivity(Context context, VirtualArchiveActionConfigBean config) {
        if (ensureVirtualReady(context)) {
            // The intent names the host package and the archive activity class explicitly, and the
            // whole config bean travels under the extra key data.
            Intent intent = new Intent();
            intent.setClassName("net.pro.playmods", VirtualArchiveActivity.class.getName());
            intent.putExtra("data", config);
            context.startActivity(intent);
        }
    }

    // ======================== 公开 API ========================

    /**
     * 获取虚拟容器状态
     */
    public int getVirtualState() {
        // Returns only two values: -2 when VSRunFilter rejects the running SDK, otherwise 0.
        if (!VSRunFilter.isSupportedSdk()) {
            return -2;
        }
        return 0;
    }

    /**
     * 获取已安装应用包信息
     */
    public PackageInfo getPackageInfo(String packageName) {
        return UIApp.getInstance().getPackageInfo(packageName);
    }

    /**
     * 下载游戏归档
     */
    public void downloadArchive(Context context, String icon, String type, int count, boolean flag) {
        // Example: downloadArchive(ctx, icon, "save", 3, true) builds a bean with priority 3,
        // label save, needsConfirm true and title down; the other four archive methods build the
        // same bean with title archiveEdit, share, upload or use.
        if (ensureVirtualReady(context)) {
            VirtualArchiveActionConfigBean config = new VirtualArchiveActionConfigBean();
            config.iconPath = icon;
            // sortOrder carries the calling process id from Process.myPid, not an ordering value
            // supplied by the caller.
            config.sortOrder = Process.myPid();
            config.visible = false;
            config.priority = count;
            config.title = "down";
            config.label = type;
            config.needsConfirm = flag;
            // archiveType is the same constant in all five archive methods, so title is the only
            // field that differs between them.
            config.archiveType = "type_archive_from_cc";
            startArchiveActivity(context, config);
        }
    }

    /**
     * 编辑游戏归档
     */
    public void editArchive(Context context, String icon, String type, int count, boolean flag) {
        if (ensureVirtualReady(context)) {
            VirtualArchiveActionConfigBean config = new VirtualArchiveActionConfigBean();
            config.iconPath = icon;
            config.sortOrder = Process.myPid();
            config.visible = false;
            config.priority = count;
            config.title = "archiveEdit";
            config.label = type;
            config.needsConfirm = flag;
            config.archiveType = "type_archive_from_cc";
            startArchiveActivity(context, config);
        }
    }

    /**
     * 分享游戏归档
     */
    public void shareArchive(Context context, String icon, String type, int count, boolean flag) {
        if (ensureVirtualReady(context)) {
            VirtualArchiveActionConfigBean config = new VirtualArchiveActionConfigBean();
            config.iconPath = icon;
            config.sortOrder = Process.myPid();
            config.visible = false;
            config.priority = count;
            config.title = "share";
            config.label = type;
            config.needsConfirm = flag;
            config.archiveType = "type_archive_from_cc";
            startArchiveActivity(context, config);
        }
    }

    /**
     * 上传游戏归档
     */
    public void uploadArchive(Context context, String icon, String type, int count, boolean flag) {
        if (ensureVirtualReady(context)) {
            VirtualArchiveActionConfigBean config = new VirtualArchiveActionConfigBean();
            config.iconPath = icon;
            config.sortOrder = Process.myPid();
            config.visible = false;
            config.priority = count;
            config.title = "upload";
            config.label = type;
            config.needsConfirm = flag;
            config.archiveType = "type_archive_from_cc";
            startArchiveActivity(context, config);
        }
    }

    /**
     * 使用游戏归档
     */
    public void useArchive(Context context, String icon, String type, int count, boolean flag) {
        if (ensureVirtualReady(context)) {
            VirtualArchiveActionConfigBean config = new VirtualArchiveActionConfigBean();
            config.iconPath = icon;
            config.sortOrder = Process.myPid();
            config.visible = false;
            config.priority = count;
            config.title = "use";
            config.label = type;
            config.needsConfirm = flag;
            config.archiveType = "type_archive_from_cc";
            startArchiveActivity(context, config);
        }
    }

    /**
     * 快捷启动游戏继续页面
     */
    public void openResumeActivity(Context context, String pkg, String scheme, String pid,
            String launchId, String appName) {
        if (ensureVirtualReady(context)) {
            // The argument order differs from this method's own: appName and launchId are passed
            // before pid.
            PM2VSResumeActivity.startWithExtras(context, pkg, scheme, appName, launchId, pid);
        }
    }

    /**
     * 快速启动游戏继续页面（简版）
     */
    public void openResumeActivityBrief(Context context, String pkg, String scheme) {
        if (ensureVirtualReady(context)) {
            // Passes only the package and scheme; the remaining resume values are not supplied on
            // this path.
            PM2VSResumeActivity.start(context, pkg, scheme);
        }
    }

    /**
     * 查询虚拟应用安装状态
     */
    public boolean isAppInstalled(String packageName) {
        return UIApp.getInstance().isInstall(packageName);
    }

    /**
     * 查询虚拟应用运行状态
     */
    public boolean isAppRunning(String packageName) {
        return UIApp.getInstance().isRunning(packageName);
    }

    /**
     * 强制结束虚拟应用进程
     */
    public void killApp(String packageName) {
        // Passes straight to UIApp, with no readiness check, as with the other package queries.
        UIApp.getInstance().killProcessByPackage(packageName);
    }

    /**
     * 刷新环境配置与虚拟配置缓存
     */
    public void fetchConfig() {
        // Refreshes environment configuration first, then the virtual configuration cache.
        EnvManager.getInstance().fetchConfig();
        VirtualConfigCache.getInstance().fetchConfig();
    }

    /**
     * 调度游戏更新
     */
    public void scheduleGameUpdate(Context context, String archiveType, String archiveName, int version, boolean autoPrompt) {
        // Only records archive state in LightPlayCache, keyed by archiveType with version and
        // autoPrompt; no dialog or download is started here.
        LightPlayCache.getInstance().setArchiveState(archiveType, version, autoPrompt);
    }

    /**
     * 带检查的应用启动（含更新提示）
     */
    public boolean launchAppWithCheck(final Context context, final String launchId, boolean needsUpdate) {
        // launchId serves as the config lookup key, as the package passed to launchGame and as the
        // dialog URL.
        VSOpenAppConfBean config = VirtualAppConfigStore.getVirtualAppConfig(launchId);
        // The game launches directly when no update is pending, or when the user has chosen to
        // ignore updates for it. Only a pending update that is not ignored goes through the
        // update dialog.
        if (!needsUpdate || config.isUpdateIgnore) {
            launchGame(context, launchId);
        } else {
            GameUpdateDialog dialog = new GameUpdateDialog(context);
            dialog.setUrl(launchId);
            // This branch is reached only when needsUpdate is true, so the dialog is always made
            // ignorable, and launching on cancel is turned off.
            dialog.setLaunchOnCancel(false);
            dialog.setIgnorable(needsUpdate);
            dialog.setCallback(new GameUpdateDialog.UpdateCallback() {
                @Override
                public void onUpdate() {
                    // Choosing update stops the plugin service through the lifecycle proxy, using
                    // the context the caller passed in.
                    VirtualAppLifecycleProxy.getInstance().stopPluginService(context);
                }
            });
            // The dialog is queued through DialogManager rather than shown directly; the method
            // returns true whichever branch ran.
            DialogManager.getInstance().addDialog(context, dialog);
        }
        return true;
    }

    /**
     * 提交游戏更新条目
     */
    public void reportUpdateInfo(String pkg, GameInfo gameInfo) throws Throwable {
        // Copies file size, version code and name, icon and id from the game's VersionInfo into
        // the new item's version info, plus the game name, then hands the item to DownloadManager2
        // along with the package name.
        VersionInfo info = gameInfo.getVersionInfo();
        VSCheckUpdateForLightPlayItemBean item = new VSCheckUpdateForLightPlayItemBean();
        item.packageName = pkg;
        item.getVersionInfo().fileSize = info.fileSize;
        item.getVersionInfo().versionCode = info.versionCode;
        item.getVersionInfo().versionName = info.versionName;
        item.name = gameInfo.name;
        item.getVersionInfo().icon = info.icon;
        item.getVersionInfo().id = info.id;
        DownloadManager2.getInstance().s(pkg, item);
    }

    /**
     * 打开游戏
     */
    public void openGame(Context context, String packageName) {
        if (ensureVirtualReady(context)) {
            launchGame(context, packageName);
        }
    }
}
