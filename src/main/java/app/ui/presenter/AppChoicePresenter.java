/*
 * Keeps an ordered list and a package-keyed map of installed non-system apps for a chooser screen,
 * and reports the chosen package back through a listener taken from the launch bundle. onRefresh
 * fills both collections on a background thread and marks the data loaded, and install or
 * uninstall events then add or remove single entries. All of these steps run under the map's lock.
 * Choosing a package may first look up games for it and open recommended mods. Either way, the
 * flow ends in finishWithResult, which notifies the listener and closes the activity.
 */
package app.ui.presenter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.setting.AppChoiceItemBean;

import app.activity.launch.ActivityLauncher;
import app.analytics.AppInstallTracker;
import callback.CallbackDispatcher;
import app.plugin.lifecycle.AppInstallListener;
import app.callback5.GameDetailAction;
import app.config3.GameListCache;
import app.settings.OnAppChoicePackageResultListener;
import app.ui.contract.AppChoiceView;
import app.ui.page.BasePresenter;
import app.util.ExecutorManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @类名: AppChoicePresenter
 */
public class AppChoicePresenter  extends BasePresenter<AppChoiceView> implements AppInstallListener, OnAppChoicePackageResultListener {

    /**
     * Set once the first full scan finishes; before that, loadAppInfo updates the collections
     * without notifying the view, because the scan will show the whole list.
     */
    public boolean loaded;
    /**
     * appList holds display order and appMap indexes the same beans by package name; this class
     * changes both only while holding appMap's monitor, so the two stay in step.
     */
    public List<AppChoiceItemBean> appList = new ArrayList<>();
    public final HashMap<String, AppChoiceItemBean> appMap = new HashMap<>();

    /**
     * needsGameCheck is read from the bundle key "flag" and targetPackage from "package_name" in
     * restoreState.
     */
    public boolean needsGameCheck;
    public String targetPackage;

    /**
     * Listener unwrapped from the launch bundle's binder; it stays null when no binder was passed,
     * and then finishWithResult only finishes the activity.
     */
    private OnAppChoicePackageResultListener resultCallback;

    @Override
    public IBinder asBinder() {
        return null;
    }

    /**
     * When the game check is on, this fetches page 1 of games for the package. A failure or an
     * empty list finishes at once with that package. Otherwise the recommended-mods screen opens
     * and receives the action's binder, whose onRecommendResult finishes with the package.
     */
    @Override
    public void onPackageChosen(String packageName) {
        if (needsGameCheck) {
            final GameDetailAction action = new GameDetailAction(null) {
                @Override
                public void onRecommendResult() {
                    finishWithResult(packageName);
                }
            };
            GameListCache.getInstance().fetchGameList(activity, 1, packageName, new CallbackDispatcher<ArrayDataBean<GameInfoAndTagBean>>() {
                @Override
                public void onFailure(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> bean) {
                    action.onRecommendResult();
                }

                @Override
                public void onSuccess(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> bean) {
                    // The success branch reads bean.data.list, so a success response without data
                    // would throw here.
                    if (bean.data.list.isEmpty()) {
                        action.onRecommendResult();
                    } else {
                        LibApplication.instance.openRecommendMods(
                                activity,
                                packageName,
                                action.asBinder()
                        );
                    }
                }
            });
        } else {
            finishWithResult(packageName);
        }
    }

    /**
     * Any exception from the listener is caught and printed, so the activity is finished whether
     * or not reporting succeeds.
     */
    public void finishWithResult(String packageName) {
        if (resultCallback != null) try {
            resultCallback.onPackageChosen(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.activity.finish();
    }

    /**
     * Runs on the cached executor; a package with no PackageInfo is ignored, and a newly seen app
     * is inserted at the top of the list.
     */
    private void loadAppInfo(String packageName) {
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                synchronized (appMap) {
                    PackageInfo pi = LibApplication.instance.getPackageInfo(packageName);
                    if (pi == null) return;
                    AppChoiceItemBean bean = upsertAppBean(packageName, pi, true);
                    if (loaded) view.onAppAdded(bean);
                }
            }
        });
    }

    /**
     * The view is told about the removal before the bean leaves both collections; an unknown
     * package does nothing.
     */
    private void removeApp(String packageName) {
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                synchronized (appMap) {
                    AppChoiceItemBean bean = appMap.get(packageName);
                    if (bean == null) return;
                    view.onAppRemoved(bean);
                    appMap.remove(packageName);
                    appList.remove(bean);
                }
            }
        });
    }

    /**
     * Reuses the bean already mapped to the package, so its list position is kept; otherwise it
     * inserts a new bean at the front (toTop) or at the end. In both cases it refreshes every
     * field from pi. Callers hold appMap's lock.
     */
    private AppChoiceItemBean upsertAppBean(String packageName, PackageInfo pi, boolean toTop) {
        AppChoiceItemBean bean = appMap.get(packageName);
        if (bean == null) {
            bean = new AppChoiceItemBean();
            if (toTop) appList.add(0, bean);
            else appList.add(bean);
            appMap.put(packageName, bean);
        }
        bean.packageName = packageName;
        bean.packageInfo = pi;
        bean.versionCode = pi.versionCode;
        bean.versionName = pi.versionName;
        bean.icon = LibApplication.instance.loadAppIcon(pi);
        bean.name = LibApplication.instance.getAppLabel(pi);
        return bean;
    }

    /**
     * Matches the label as a case-insensitive substring and keeps list order: "cam" matches
     * "Camera", and empty text matches every app. This runs on the caller's thread.
     */
    public void filterApps(String text) {
        synchronized (appMap) {
            String textUpper = text.toUpperCase();
            List<AppChoiceItemBean> result = new ArrayList<>();
            for (AppChoiceItemBean bean : appList)
                if (bean.name.toString().toUpperCase().contains(textUpper))
                    result.add(bean);
            view.showAppList(result);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Registering here and unregistering in onDestroy routes install and uninstall events to
        // installApp and uninstallApp only while the presenter is alive.
        AppInstallTracker.getInstance().add(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppInstallTracker.getInstance().remove(this);
    }

    @Override
    public void installApp(String packageName) {
        loadAppInfo(packageName);
    }

    @Override
    public void restoreState(Bundle data) {
        super.restoreState(data);
        needsGameCheck = data.getBoolean("flag");
        targetPackage = data.getString("package_name");
        IBinder binder = ActivityLauncher.getBinder(data);
        if (binder != null)
            resultCallback = OnAppChoicePackageResultListener.Stub.asInterface(binder);
    }

    @Override
    public void uninstallApp(String packageName) {
        removeApp(packageName);
    }

    /**
     * Scans installed packages off the main thread, appending new beans at the end and remembering
     * the one whose package equals targetPackage. It returns silently if the activity starts
     * finishing. Otherwise it sets loaded and shows the whole list with that target, which is null
     * when the package is absent.
     */
    @Override
    public void onRefresh() {
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                synchronized (appMap) {
                    List<PackageInfo> result = activity
                            .getPackageManager()
                            .getInstalledPackages(0);
                    AppChoiceItemBean target = null;
                    if (result != null) for (PackageInfo pi: result) {
                        if (activity.isFinishing()) return;
                        String pkg = pi.packageName;
                        int flags = pi.applicationInfo.flags;
                        // Skips an app if it has either the system flag or the updated-system-app
                        // flag set.
                        if ((flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
                                || (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)
                                == ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) continue;
                        AppChoiceItemBean bean = upsertAppBean(pkg, pi, false);
                        if (TextUtils.equals(pkg, targetPackage)) target = bean;
                    }
                    loaded = true;
                    view.showInstalledApps(appList, target);
                }
            }
        });
    }
}
