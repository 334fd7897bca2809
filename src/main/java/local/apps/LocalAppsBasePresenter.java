/*
 * Holds the selection and import logic shared by local app lists. Apps are toggled into
 * selectedApps, up to five at a time. importSelected may first route through
 * AndroidDataPermissionFragment for whitelisted apps, then checkImportedApps asks the server for
 * an ImportMode per selected package. applyImportResults sets each selected app's isInstallLink
 * from its mode, passes the selection to VSInstallHelper and finishes the page. Subclasses load
 * the list and implement resolveAppStatus.
 */
package local.apps;

import android.text.TextUtils;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.archive.importer.ImportMode;
import app.config7.VirtualConfigCache;
import app.download.task.AppData;
import app.device.DeviceChecks;
import app.host.util.ToastUtils;
import app.install.helper.VSInstallHelper;
import app.network.JsonParser;
import app.space.request.SelectPackagesRequest;
import app.ui.helper.DialogManager;
import app.ui.page.ListPresenter;
import callback.CallbackDispatcher;
import permission.storage.ui.AndroidDataPermissionFragment;
import ui.detail.ArchiveDetailView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LocalAppsBasePresenter<Model extends ArchiveDetailView> extends ListPresenter<Model, AppData> {

    /**
     * toggleSelection refuses to add a sixth app and shows a toast instead.
     */
    private static final int MAX_SELECTED = 5;

    /**
     * Keyed by package name; subclasses also use this map as the lock for their list updates.
     */
    public final ConcurrentHashMap<String, AppData> selectedApps = new ConcurrentHashMap<>();

    /**
     * Meant to be set by a subclass once its first full scan completes.
     */
    public boolean loaded;

    /**
     * Server-reported ImportMode per package name, cleared at the start of every check.
     */
    public final HashMap<String, ImportMode> importResults = new HashMap<>();

    /**
     * Compared with the selection size in removeFailedImports to decide between clearing
     * everything and pruning.
     */
    public int expectedCount = 0;

    /**
     * Case-insensitive match against the config's authPackageNameList, so "Com.Foo" matches
     * "com.foo"; a null name or an empty list gives false.
     */
    public boolean isInWhiteList(String packageName) {

        if (packageName == null) return false;

        String[] whiteList = VirtualConfigCache.getInstance().getConfig().authPackageNameList.toArray(new String[0]);
        if (whiteList == null || whiteList.length < 1) {
            return false;
        }
        for (String allowedPackage : whiteList) {
            if (packageName.equalsIgnoreCase(allowedPackage)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both the failure and the success callback end in applyImportResults, so the import goes
     * ahead with default modes when the request fails.
     */
    private void checkImportedApps(boolean value) {

        importResults.clear();
        SelectPackagesRequest request = new SelectPackagesRequest();
        request.withContext(activity);
        request.withCallback(new CallbackDispatcher<String>() {
            @Override
            public void onFailure(EntityResponseBean<String> responseObject) {
                applyImportResults();
            }

            @Override
            public void onSuccess(EntityResponseBean<String> responseObject) {

                try {
                    // The response is a JSON object mapping package name to ImportMode JSON. An
                    // entry that fails to parse is skipped, and a body that is not an object
                    // leaves only the entries parsed before the error.
                    JSONObject json = new JSONObject(responseObject.data);

                    Iterator<String> iterator = json.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        String modeJson = json.getString(key);
                        try {
                            ImportMode mode = JsonParser.getInstance().fromJson(modeJson, ImportMode.class);
                            importResults.put(key, mode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {

                }

                applyImportResults();
            }
        });
        // Set after the callback is attached and right before execute, so the request carries the
        // selection as it stands at that moment.
        request.setPackageNames(selectedApps.keySet().toArray(new String[0]));
        request.execute();
    }

    public void removeFailedImports() {

        DialogManager.getInstance().dismissAll((activity));

        // When every selected app is accounted for, the whole selection is cleared. Otherwise only
        // packages whose mode has supportSpace == 1 are dropped, and the remaining apps are
        // applied again.
        if (expectedCount == selectedApps.size()) {
            selectedApps.clear();
            onReset();
            view.updateImportCount();
        } else {

            for (String packageName : importResults.keySet()) {
                ImportMode mode = importResults.get(packageName);
                if (mode.supportSpace == 1) {
                    selectedApps.remove(packageName);
                }
            }
            onReset();
            applyImportResults();
        }
    }

    public void applyImportResults() {

        view.showImportMessage(activity.getString(R.string.playmods_250_text_vs_game_importing));
        // True when the view is not currently installing; it is passed on only for apps already
        // marked as install links.
        boolean skipErrorShow = !view.isInstalling();


        for (AppData data : selectedApps.values()) {

            String packageName = data.packageInfo.packageName;
            ImportMode mode = importResults.get(packageName);
            // A package missing from the server's reply is treated as ImportMode.DEFAULT.
            if (mode == null) {
                mode = ImportMode.DEFAULT;
            }
            // Apps not yet marked as install links always use canImport(false); the others use
            // canImport(skipErrorShow).
            if (!data.isInstallLink) {
                data.isInstallLink = mode.canImport(false);
            } else {
                data.isInstallLink = mode.canImport(skipErrorShow);
            }
        }

        VSInstallHelper.getInstance().l(activity, selectedApps.values());
        finish();
    }

    /**
     * True only when that package is selected with exactly this versionCode, so another version of
     * the same package reads as unselected.
     */
    public boolean isSelectedVersion(String packageName, int versionCode) {

        AppData data = selectedApps.get(packageName);
        return data != null && data.versionCode == versionCode;
    }

    /**
     * A null AppData or an empty package name is ignored, and an already selected package is
     * deselected. Otherwise, when DeviceChecks.isT() is true, the selection is emptied first, so
     * only one app stays selected. With five already selected, the sixth shows a toast and is not
     * added.
     */
    public void toggleSelection(AppData data) {

        if (data == null) return;
        String packageName = data.packageName;
        if (TextUtils.isEmpty(packageName)) return;

        if (selectedApps.containsKey(packageName)) {
            selectedApps.remove(packageName);
        } else {

            if (DeviceChecks.isT()) {
                selectedApps.clear();
            }

            int size = selectedApps.size();

            if (size >= MAX_SELECTED) {
                ToastUtils.getInstance().showShortToast(R.string.playmods_250_toast_vs_local_load_toast_max_size);
                return;
            }

            selectedApps.put(packageName, data);
        }
    }

    public AppData getSelectedApp(String packageName) {

        // An empty name returns null without touching the map.
        if (TextUtils.isEmpty(packageName)) return null;
        if (selectedApps.containsKey(packageName)) {
            return selectedApps.get(packageName);
        }
        return null;
    }

    public int getSelectedCount() {
        return selectedApps.size();
    }

    public abstract boolean resolveAppStatus(ImportMode mode, boolean silent);

    /**
     * A package is ignored when UIApp.isLocalFilter(packageName, true) reports it or when it
     * equals one of two fixed package names.
     */
    public boolean isIgnoredPackage(String packageName) {

        if (UIApp.getInstance().isLocalFilter(packageName, true)) {
            return true;
        }

        if ("net.pro.playmods".equals(packageName)) return true;

        if ("net.pro.playmods.space_ap".equals(packageName)) return true;

        return false;
    }

    public void importSelected(boolean ignoreCheck) {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                checkImportedApps(ignoreCheck);
            }
        };

        view.showImportMessage(activity.getString(R.string.playmods_250_dlg_vs_local_import_check));

        // The first selected package that VirtualConfigCache whitelists hands the runnable to
        // checkAndRequest and returns, so the check does not run here. With no whitelisted package
        // it runs at once.
        Set<String> innerApps = selectedApps.keySet();
        for (String app : innerApps) {
            if (VirtualConfigCache.getInstance().isInWhitelist(app)) {
                AndroidDataPermissionFragment.checkAndRequest(activity, runnable, true, false, app);
                return;
            }
        }
        runnable.run();
    }
}
