/*
 * Builds the list of apps installed in the virtual space on a cached background thread and
 * delivers it to the page on the main thread. Packages for which VirtualConfigCache.isGmsSupported
 * is true are skipped. Every other package's AppData is stored twice: in an ordered list and in a
 * map keyed by package name. Both are rebuilt from scratch under the map's monitor on each
 * refresh.
 */
package feedback.apps;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.config7.VirtualConfigCache;
import app.download.task.AppData;
import app.list.ListPresenterView;
import app.ui.page.ListPresenter;
import app.util.ExecutorManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppListPresenter extends ListPresenter<ListPresenterView, AppData> {

    /**
     * Replaced by a new list on every refresh rather than cleared, so a list already handed to
     * pageCallback is not changed by a later rebuild.
     */
    private List<AppData> installedApps = new ArrayList<>();

    /**
     * Keyed by package name, so a repeated name overwrites the map entry while the list gains a
     * second entry; also serves as the lock for the rebuild.
     */
    private final HashMap<String, AppData> appMap = new HashMap<>();

    /**
     * A null AppData (a package without install data) is left out of both collections and reports
     * false.
     */
    private boolean putApp(AppData data) {

        if (data != null) {
            appMap.put(data.packageName, data);
            installedApps.add(data);
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {

                // Holding the map's monitor keeps two overlapping refreshes from interleaving
                // their clears and adds.
                synchronized (appMap) {
                    installedApps = new ArrayList<>();
                    appMap.clear();

                    for (String packageName : UIApp.getInstance().getInstallVSPackageList()) {
                        if (VirtualConfigCache.getInstance().isGmsSupported(packageName)) {
                            continue;
                        }
                        AppData data = UIApp.getInstance().getInstallAppData(packageName);
                        putApp(data);
                    }

                    // Posted from inside the lock, but the runnable reads the installedApps field
                    // when it runs on the main thread, not when it is posted.
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // The finished list goes to pageCallback.onSuccess, the same path
                            // LocalAppsPresenter uses to deliver its list.
                            pageCallback.onSuccess(new EntityResponseBean.Builder<AppData>().setList(installedApps).build());
                        }
                    });
                }
            }
        });
    }
}
