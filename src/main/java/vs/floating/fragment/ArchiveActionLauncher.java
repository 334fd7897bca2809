/*
 * Builds the argument Bundle for an archive action (download, edit, share, upload or use). It then
 * either starts the external archive flow or sets "f_class" so the caller opens this class as a
 * fragment. Each prepare method records the archive state in the LightPlayCache singleton and
 * writes the same keys. It attaches a listener binder whose startGame relaunches the package only
 * for CC-origin configs. launchOrInstall decides between sendExtArchive, which may wait on a
 * package check, and setting "f_class".
 */
package vs.floating.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.BundleCompat;

import com.dalbera.plugin.virtual_space.bean.VirtualArchiveActionConfigBean;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.interfaces.archive.SimpleOnArchiveActionListener;
import com.dalbera.plugin.vs.activity.VSOpenByCCActivity;

import app.archive2.ArchiveCategory;
import app.archive2.ArchiveType;
import app.config7.LightPlayCache;
import app.host.util.PackageUtils;
import app.openmod.ipc.OpenCheckEmptyAdapter;
import app.vs.archive.ArchiveActionFragment;
import virtualspace.open.check.VSOpenCheckExtAppFragment;

/**
 * 归档界面的方法启动类
 *
 */
public class ArchiveActionLauncher extends ArchiveActionFragment {

    /**
     * Static wrapper around the inherited sendExtArchive, so the check callback in launchOrInstall
     * can start the archive after the dialog completes; clearIL is passed through unchanged.
     */
    public static void startArchive(Context context,Bundle bundle, boolean clearIL) {
        sendExtArchive(context, bundle, clearIL);
    }

    /**
     * Unlike edit, share and upload, only CC-origin configs reach launchOrInstall here; any other
     * config only gets "f_class", even when it is an ext app. The bundle is filled in place, so
     * the caller must use that same instance afterwards.
     */
    public static void prepareDownload(final Activity activity, final Bundle bundle, final VirtualArchiveActionConfigBean config) {
        // The cache is written before the bundle, so the state is recorded even when launching is
        // left to the caller through "f_class".
        LightPlayCache.getInstance().setArchiveState(config.iconPath, config.priority, config.needsConfirm);
        bundle.putString("package_name", config.iconPath);
        bundle.putString("archive_content", config.label);
        bundle.putInt("lighting_play_archive_type", config.priority);
        //从归档传过来的
        if (config.isArchiveFromCc()) {
            // Stored as the constant's name, not its ordinal, so a reader must turn it back with
            // ArchiveCategory.valueOf.
            bundle.putString("vs_archive_enum", ArchiveCategory.TYPE_CC.name());
        } else {
            bundle.putString("vs_archive_enum", ArchiveCategory.TYPE_VS_FLOAT.name());
        }
        bundle.putString("archive_action_type", ArchiveType.TYPE_DOWN.name());
        // putBinder takes an IBinder, which is how the listener travels inside the bundle to the
        // archive screen and can call startGame back later.
        BundleCompat.putBinder(bundle, "binder", new SimpleOnArchiveActionListener() {
            @Override
            public void startGame() {
                // config is captured by the anonymous class, so this check reads its value when
                // startGame fires, not when the bundle is built.
                if (config.isArchiveFromCc()) {
                    VSOpenByCCActivity.launchFromOutside(activity, config.iconPath, "type_from_cc");
                }
            }
        });
        // With a CC origin the action starts now; otherwise the bundle only names this class and
        // the caller must host it.
        if (config.isArchiveFromCc()) {
            launchOrInstall(activity, bundle, config);
        } else {
            bundle.putString("f_class", ArchiveActionLauncher.class.getName());
        }
    }

    /**
     * Same bundle layout with TYPE_EDIT, but every config goes through launchOrInstall whatever
     * its origin.
     */
    public static void prepareEdit(final Activity activity, final Bundle bundle, final VirtualArchiveActionConfigBean config) {
        LightPlayCache.getInstance().setArchiveState(config.iconPath, config.priority, config.needsConfirm);
        bundle.putString("package_name", config.iconPath);
        bundle.putString("archive_content", config.label);
        bundle.putInt("lighting_play_archive_type", config.priority);
        //从归档传过来的
        if (config.isArchiveFromCc()) {
            bundle.putString("vs_archive_enum", ArchiveCategory.TYPE_CC.name());
        } else {
            bundle.putString("vs_archive_enum", ArchiveCategory.TYPE_VS_FLOAT.name());
        }
        bundle.putString("archive_action_type", ArchiveType.TYPE_EDIT.name());
        BundleCompat.putBinder(bundle, "binder", new SimpleOnArchiveActionListener() {
            @Override
            public void startGame() {
                if (config.isArchiveFromCc()) {
                    VSOpenByCCActivity.launchFromOutside(activity, config.iconPath, "type_from_cc");
                }
            }
        });
        //开始
        launchOrInstall(activity, bundle, config);
    }

    /**
     * Same as prepareEdit apart from the action type, TYPE_SHARE.
     */
    public static void prepareShare(final Activity activity, final Bundle bundle, final VirtualArchiveActionConfigBean config) {
        LightPlayCache.getInstance().setArchiveState(config.iconPath, config.priority, config.needsConfirm);
        bundle.putString("package_name", config.iconPath);
        bundle.putString("archive_content", config.label);
        bundle.putInt("lighting_play_archive_type", config.priority);
        //从归档传过来的
        if (config.isArchiveFromCc()) {
            bundle.putString("vs_archive_enum", ArchiveCategory.TYPE_CC.name());
        } else {
            bundle.putString("vs_archive_enum", ArchiveCategory.TYPE_VS_FLOAT.name());
        }
        bundle.putString("archive_action_type", ArchiveType.TYPE_SHARE.name());
        BundleCompat.putBinder(bundle, "binder", new SimpleOnArchiveActionListener() {
            @Override
            public void startGame() {
                if (config.isArchiveFromCc()) {
                    VSOpenByCCActivity.launchFromOutside(activity, config.iconPath, "type_from_cc");
                }
            }
        });
        //开始
        launchOrInstall(activity, bundle, config);
    }

    /**
     * For packages UIApp reports as ext apps, the fixed helper package must exist in the host
     * before the archive starts. If it is missing, a check screen opens: completion starts the
     * archive with clearIL true and cancel finishes the activity. If it is present, the archive
     * starts at once. Any other package only gets "f_class".
     */
    private static void launchOrInstall(final Activity activity, final Bundle bundle, VirtualArchiveActionConfigBean config) {
        if (UIApp.getInstance().isExtApp(config.iconPath)) {
            //检测特殊的程序 确保可以直接启动
            if (PackageUtils.getHostPackageInfo("net.pro.playmods.space_ap") == null) {
                VSOpenCheckExtAppFragment.openForCheck(activity, "net.pro.playmods.space_ap", true, new OpenCheckEmptyAdapter() {
                    @Override
                    public void onCheckComplete() {
                        // Reuses the bundle prepared by the caller, which already holds every key
                        // and the listener binder.
                        startArchive(activity, bundle, true);
                    }

                    @Override
                    public void cancel() {
                        activity.finish();
                    }

                    @Override
                    public boolean isExtApp(String value) {
                        return false;
                    }
                });
                // Without this return, sendExtArchive would also run right away, starting the
                // archive before the check and again after it.
                return;
            }
            sendExtArchive(activity, bundle, true);
        } else {
            bundle.putString("f_class", ArchiveActionLauncher.class.getName());
        }
    }

    /**
     * Passes null for pathOnSD.
     */
    public static void prepareUploadDefault(Activity activity, Bundle bundle, VirtualArchiveActionConfigBean config) {
        prepareUpload(activity, bundle, config, null);
    }

    /**
     * Same bundle layout with TYPE_UPLOAD, and every config goes through launchOrInstall, as in
     * prepareEdit.
     */
    public static void prepareUpload(final Activity activity, final Bundle bundle, final VirtualArchiveActionConfigBean config, String pathOnSD) {
        LightPlayCache.getInstance().setArchiveState(config.iconPath, config.priority, config.needsConfirm);
        bundle.putString("package_name", config.iconPath);
        bundle.putString("archive_content", config.label);
        bundle.putInt("lighting_play_archive_type", config.priority);
        //从归档传过来的
        if (config.isArchiveFromCc()) {
            bundle.putString("vs_archive_enum", ArchiveCategory.TYPE_CC.name());
        } else {
            bundle.putString("vs_archive_enum", ArchiveCategory.TYPE_VS_FLOAT.name());
        }
        bundle.putString("archive_action_type", ArchiveType.TYPE_UPLOAD.name());
        BundleCompat.putBinder(bundle, "binder", new SimpleOnArchiveActionListener() {
            @Override
            public void startGame() {
                if (config.isArchiveFromCc()) {
                    VSOpenByCCActivity.launchFromOutside(activity, config.iconPath, "type_from_cc");
                }
            }
        });
        //开始
        launchOrInstall(activity, bundle, config);
    }

    /**
     * Same branching as prepareDownload: only CC-origin configs reach launchOrInstall; others get
     * "f_class".
     */
    public static void prepareUse(final Activity activity, final Bundle bundle, final VirtualArchiveActionConfigBean config) {
        LightPlayCache.getInstance().setArchiveState(config.iconPath, config.priority, config.needsConfirm);
        bundle.putString("package_name", config.iconPath);
        bundle.putString("archive_content", config.label);
        bundle.putInt("lighting_play_archive_type", config.priority);
        //从归档传过来的
        if (config.isArchiveFromCc()) {
            bundle.putString("vs_archive_enum", ArchiveCategory.TYPE_CC.name());
        } else {
            bundle.putString("vs_archive_enum", ArchiveCategory.TYPE_VS_FLOAT.name());
        }
        bundle.putString("archive_action_type", ArchiveType.TYPE_USE.name());
        BundleCompat.putBinder(bundle, "binder", new SimpleOnArchiveActionListener() {
            @Override
            public void startGame() {
                if (config.isArchiveFromCc()) {
                    VSOpenByCCActivity.launchFromOutside(activity, config.iconPath, "type_from_cc");
                }
            }
        });
        if (config.isArchiveFromCc()) {
            launchOrInstall(activity, bundle, config);
        } else {
            bundle.putString("f_class", ArchiveActionLauncher.class.getName());
        }
    }
}
