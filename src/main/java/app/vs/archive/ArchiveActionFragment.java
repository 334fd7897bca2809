/*
 * Starts an archive action for a package, choosing between an external handler and this in-app
 * page. Both public starters serialize the archive data to JSON and share launchArchive.
 * launchArchive builds one bundle with the action type, package, content, light-play archive type
 * and the listener's binder. Packages that isExtApp accepts are sent out under an intent action,
 * after a check page when the helper package is not installed. Every other package opens this
 * fragment with the category set to the in-app type.
 */
package app.vs.archive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.BundleCompat;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.interfaces.archive.OnArchiveActionListener;

import app.archive.action.ArchiveActionPresenter;
import app.archive.model.ArchiveInfo;
import app.archive2.ArchiveCategory;
import app.archive2.ArchiveType;
import app.base.ui.TitleFragment;
import app.config7.LightPlayCache;
import app.host.util.PackageUtils;
import app.network.JsonParser;
import app.openmod.ipc.OpenCheckEmptyAdapter;
import app.ui.launch.ActivityLauncher;
import ui.base.BaseView;
import virtualspace.open.check.VSOpenCheckExtAppFragment;

import java.util.List;

public class ArchiveActionFragment extends TitleFragment<ArchiveActionPresenter> implements BaseView {
    /**
     * Adds the external action name to the given bundle, which the caller sees changed, and sends
     * it under the ext-archive intent action. The caller is finished only when shouldFinish is
     * true and the context is an Activity; any other context is left running.
     */
    public static void sendExtArchive(Context context, Bundle bundle, boolean shouldFinish) {
        Intent intent = new Intent();
        bundle.putString("action_name", "ext_action_archive");
        intent.putExtras(bundle);
        intent.setAction("android.intent.action.playmods.ext_archive");
        ActivityLauncher.startIntent(context, intent);
        if (shouldFinish && (context instanceof Activity)) {
            ((Activity) context).finish();
        }
    }

    /**
     * Serializes a single ArchiveInfo to JSON as the archive content.
     */
    public static void startArchiveAction(Context context, String packageName, ArchiveType archiveType, ArchiveInfo archiveInfo, OnArchiveActionListener onArchiveActionListener) {
        launchArchive(context, packageName, archiveType, JsonParser.getInstance().toJson(archiveInfo, ArchiveInfo.class), onArchiveActionListener);
    }

    private static void launchArchive(Context context, String packageName, ArchiveType archiveType, String archiveContent, OnArchiveActionListener onArchiveActionListener) {
        Bundle bundle = new Bundle();
        bundle.putString("archive_action_type", archiveType.name());
        bundle.putBoolean("has_title", false);
        bundle.putInt("f_translucent", 1);
        bundle.putInt("lighting_play_archive_type", LightPlayCache.getInstance().getArchiveType(packageName));
        bundle.putString("package_name", packageName);
        bundle.putString("archive_content", archiveContent);
        // The listener travels as its binder, which is the form in which a Bundle can carry it to
        // the receiving side.
        BundleCompat.putBinder(bundle, "binder", onArchiveActionListener.asBinder());
        // Both external branches return, so the category extra below is added only for in-app
        // packages.
        if (UIApp.getInstance().isExtApp(packageName)) {
            if (PackageUtils.getHostPackageInfo("net.pro.playmods.space_ap") == null) {
                // The helper app is missing: check it first, then send the archive request
                VSOpenCheckExtAppFragment.openForCheck(context, "net.pro.playmods.space_ap", true, new OpenCheckEmptyAdapter() {
                    @Override
                    public boolean isExtApp(String packageName) {
                        return false;
                    }

                    @Override
                    public void onCheckComplete() {
                        // Passes false, so the context stays open once the check completes.
                        ArchiveActionFragment.sendExtArchive(context, bundle, false);
                    }

                    @Override
                    public void cancel() {
                    }
                });
                return;
            } else {
                // The helper package is present, so the archive request is sent straight away
                // without finishing the caller.
                sendExtArchive(context, bundle, false);
                return;
            }
        }
        Intent intent = new Intent();
        bundle.putString("vs_archive_enum", ArchiveCategory.TYPE_VS_APP.name());
        intent.putExtras(bundle);
        ActivityLauncher.launchWithIntent(context, ArchiveActionFragment.class, intent);
    }

    /**
     * Works like startArchiveAction, but the whole list is serialized into the archive content.
     */
    public static void startArchiveActionForList(Context context, String packageName, ArchiveType archiveType, List<ArchiveInfo> list, OnArchiveActionListener onArchiveActionListener) {
        launchArchive(context, packageName, archiveType, JsonParser.getInstance().toJson(list, ArchiveInfo.class), onArchiveActionListener);
    }

    @Override
    public String getPageName() {
        return "VSArchiveActionFragment";
    }
}
