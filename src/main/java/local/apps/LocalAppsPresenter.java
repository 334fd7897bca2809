/*
 * Lists the non-system apps installed on the device so they can be imported into the virtual
 * space. onRefresh scans the package manager on a background thread. createAppData builds or
 * updates one AppData per package and adds an update label when the virtual-space copy is older.
 * localApps and appMap are changed under the selectedApps lock. Install, uninstall, rename and
 * move callbacks, registered between onResume and onPause, update the same structures through
 * loadAppAsync and removeAppAsync. filterApps sends a label-filtered copy through pageCallback.
 */
package local.apps;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.archive.importer.ImportMode;
import app.download.task.AppData;
import app.host.util.PackageUtils;
import app.listener.install.AppInstallListenerRegistry;
import app.listener.install.AppLifecycleListenerRegistry;
import app.plugin.lifecycle.AppInstallListener;
import app.plugin.lifecycle.PackageChangeListener;
import app.text.span2.RoundRectLabelDrawable;
import app.text.span2.SpannableImageUtils;
import app.text.span2.SpannableTextUtils;
import app.text.span2.StaticTextLayoutBuilder;
import app.ui.helper.ContextUtils;
import app.ui.helper.ScreenUtils;
import app.util.ExecutorManager;
import ui.detail.ArchiveDetailPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class LocalAppsPresenter extends LocalAppsBasePresenter<ArchiveDetailPresenter> implements AppInstallListener, PackageChangeListener {

    /**
     * Display order: newly installed and whitelisted apps go to the front, and the rest are
     * appended in scan order.
     */
    public List<AppData> localApps = new ArrayList<>();

    /**
     * Arrow image placed between the old and new version names; built in onResume and read by
     * createAppData.
     */
    public Drawable updateIcon;

    /**
     * Paints the update label's background, created in onResume.
     */
    public int redTextColor;

    public int normalTextColor;

    /**
     * Maps each package name to the same AppData object held in localApps, so a rescan updates
     * entries in place instead of adding duplicates.
     */
    public HashMap<String, AppData> appMap = new HashMap<>();

    /**
     * The "update" label drawable built in onResume and placed first in the status text.
     */
    public Drawable updateLabel;

    @Override
    public void installApp(String packageName) {
        // The load runs on a background thread, so the view's installApp call below happens before
        // the new entry exists.
        loadAppAsync(packageName);
        view.installApp(packageName);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {

                synchronized (selectedApps) {

                    // Flag 0 asks for basic PackageInfo only; a null result leaves the list
                    // unchanged, and loaded is still set.
                    List<PackageInfo> infos = activity.getPackageManager().getInstalledPackages(0);
                    if (infos != null) {
                        for (PackageInfo info : infos) {

                            String packageName = info.packageName;

                            int systemFlag = info.applicationInfo.flags;

                            // Both system apps and updated system apps are left out.
                            if ((systemFlag & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM ||
                                    (systemFlag & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) {
                                continue;
                            }

                            if (isIgnoredPackage(packageName)) continue;
                            // Apps already selected keep their existing AppData and are not
                            // rebuilt by a rescan.
                            if (selectedApps.containsKey(packageName)) continue;
                            createAppData(packageName, info, false);
                        }
                    }
                    // Set once the first scan is done; loadAppAsync binds new entries to the view
                    // only after this.
                    loaded = true;
                }

                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The live localApps list is delivered, not a copy, so later incremental
                        // changes modify the same list.
                        pageCallback.onSuccess(new EntityResponseBean.Builder<AppData>().setList(localApps).build());
                    }
                });
            }
        });
    }

    private void loadAppAsync(String packageName) {
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {

                synchronized (selectedApps) {

                    // Ignored packages, packages the host cannot resolve, and packages that
                    // createAppData rejects never reach the view.
                    if (isIgnoredPackage(packageName)) return;
                    PackageInfo packageInfo = PackageUtils.getHostPackageInfo(packageName);
                    if (packageInfo == null) return;
                    AppData data = createAppData(packageName, packageInfo, true);
                    if (data == null) return;

                    if (loaded) {
                        view.bindData(data);
                    }
                }
            }
        });
    }

    /**
     * If the virtual-space copy has a lower versionCode (for example 10 against 12 on the device),
     * the status reads: update label, old version in gray, arrow, new version in red. If the copy
     * is not older and UIApp.isInstall is true, the method returns null and the app is not listed.
     * With no virtual-space copy there is no status text.
     */
    private AppData createAppData(String packageName, PackageInfo packageInfo, boolean newlyInstalled) {

        AppData vsAppData = UIApp.getInstance().getInstallData4Local(packageInfo.packageName);

        SpannableStringBuilder statusBuilder = null;

        if (vsAppData != null) {

            if (vsAppData.versionCode < packageInfo.versionCode) {

                statusBuilder = new SpannableStringBuilder();
                SpannableImageUtils.insertSpan(statusBuilder, new SpannableImageUtils(updateLabel), true);

                SpannableTextUtils.insertSpacer(statusBuilder, 10);

                ContextUtils.appendColored(statusBuilder, vsAppData.versionName, R.color.color_text_gray);

                SpannableTextUtils.insertSpacer(statusBuilder, 4);

                SpannableImageUtils.insertSpan(statusBuilder, new SpannableImageUtils(updateIcon), true);

                SpannableTextUtils.insertSpacer(statusBuilder, 5);

                ContextUtils.appendColored(statusBuilder, packageInfo.versionName, R.color.color_red);
            } else {

                if (UIApp.getInstance().isInstall(packageInfo.packageName)) {
                    return null;
                }
            }
        }

        boolean inWhiteList = isInWhiteList(packageName);

        AppData data = appMap.get(packageName);
        if (data == null) {
            data = new AppData();
            // Position is chosen only when the entry is first created; a later call keeps the
            // existing position.
            if (newlyInstalled || inWhiteList) {
                localApps.add(0, data);
            } else {
                localApps.add(data);
            }
            appMap.put(packageName, data);
        }

        data.isDone = inWhiteList;
        data.isLocal = true;
        data.description = statusBuilder;
        // No status text means the app is not an update, so it is marked as an install link; apps
        // showing an update status are not.
        if (TextUtils.isEmpty(statusBuilder)) {
            data.isInstallLink = true;
        } else {
            data.isInstallLink = false;
        }
        data.packageName = packageName;
        data.packageInfo = packageInfo;
        data.versionCode = packageInfo.versionCode;
        data.versionName = packageInfo.versionName;
        data.drawable = PackageUtils.getAppIcon(packageInfo);
        data.name = PackageUtils.getAppLabel(packageInfo);
        return data;
    }

    @Override
    public boolean resolveAppStatus(ImportMode mode, boolean silent) {
        // Passes the silent flag straight to the mode's check.
        return mode.canImport(silent);
    }

    @Override
    public void uninstallApp(String packageName) {
        removeAppAsync(packageName);
        view.uninstallApp(packageName);
    }

    /**
     * Drops the package from the selection and from both collections; ignored packages are left
     * untouched.
     */
    private void removeAppAsync(String packageName) {
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {

                synchronized (selectedApps) {

                    if (isIgnoredPackage(packageName)) return;
                    selectedApps.remove(packageName);
                    // updateImportCount runs even when the package is unknown and the task returns
                    // early.
                    view.updateImportCount();
                    AppData data = appMap.get(packageName);
                    if (data == null) return;
                    view.bindLinkData(data);
                    appMap.remove(packageName);
                    localApps.remove(data);
                }
            }
        });
    }

    // Orders apps by descending updateTime
    private void sortApps(List<AppData> list) {
        Collections.sort(list, new Comparator<AppData>() {
            @Override
            public int compare(AppData first, AppData second) {
                if (first != null && second != null) {
                    if (first.updateTime > second.updateTime) {
                        return -1;
                    }
                    return 1;
                }
                return 0;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the registrations made in onResume, so install and package callbacks arrive only
        // while resumed.
        AppInstallListenerRegistry.getInstance().remove(this);
        AppLifecycleListenerRegistry.getInstance().remove(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppInstallListenerRegistry.getInstance().add(this);
        AppLifecycleListenerRegistry.getInstance().add(this);

        // These drawables and colors are rebuilt on every resume, and createAppData reads
        // updateIcon and updateLabel.
        updateIcon = activity.getDrawable(R.drawable.icon_vs_update_status);

        normalTextColor = activity.getResources().getColor(R.color.color_text_gray);

        redTextColor = activity.getResources().getColor(R.color.color_red);

        // Red rounded label, 15dp tall, with 10dp white text 42dp wide and 6dp padding, drawn
        // in front of the old version.
        updateLabel = new RoundRectLabelDrawable()
                .setLayout(new StaticTextLayoutBuilder()
                        .setText(activity.getResources().getString(R.string.text_vs_local_update_status))
                        .setTextSize(ScreenUtils.dp2px(10.0F))
                        .setTextColor(activity.getResources().getColor(R.color.color_common_white))
                        .setWidth(ScreenUtils.dp2px(42.0F))
                        .build())
                .setPadding(ScreenUtils.dp2px(6.0F))
                .setCircle(true)
                .setPaintColor(redTextColor)
                .setHeight(ScreenUtils.dp2px(15.0F));
    }

    public boolean isNotLoaded() {
        return !loaded;
    }

    public void filterApps(String key) {

        // Matches go into a new list, so filtering never removes anything from localApps; for
        // example the key "cam" keeps an app labelled "Camera".
        List<AppData> tempList = new ArrayList<>();
        synchronized (selectedApps) {
            for (AppData data : localApps) {
                // Case-insensitive substring filter on the label; a null key throws. The result goes
                // out through the same onSuccess path as a refresh.
                if (data.name.toString().toUpperCase().contains(key.toUpperCase())) {
                    tempList.add(data);
                }
            }
        }
        pageCallback.onSuccess(new EntityResponseBean.Builder<AppData>().setList(tempList).build());
    }

    @Override
    public void onPackageRenamed(String from, String to) {
        // A rename is handled as removal of the old package name; no entry is loaded for the new
        // name here.
        removeAppAsync(from);
        view.onPackageRenamed(from, to);
    }

    @Override
    public void onPackageMoved(String from, String to) {
        // A move reloads the entry for the source package name, which updates its existing AppData
        // in place.
        loadAppAsync(from);
        view.onPackageMoved(from, to);
    }
}
