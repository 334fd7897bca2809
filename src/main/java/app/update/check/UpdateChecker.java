/*
 * Builds batches of package names, sends them to the server through a CheckUpdateRequest, and
 * reports the outcome to the single PermissionListener given to setListener. requestCheck takes
 * explicit lists and passes false as the flag. requestPendingPackages and requestUpdates drain
 * pendingPackages and pass true. An empty batch skips the network and reports an empty list at
 * once. On success, a background task loads each returned game into LightPlayCache, clears pending
 * and reports every batch name. On failure, only onCompleted reaches the listener.
 */
package app.update.check;

import android.text.TextUtils;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.virtual_space.ui.bean.response.check.CheckUpdateItemBean;

import app.config7.AppPreferences;
import app.config7.LightPlayCache;
import app.host.util.ThreadUtils;
import app.listener.install.AppLifecycleListenerRegistry;
import app.plugin.ads.PermissionListener;
import app.plugin.lifecycle.PackageChangeListener;
import app.space.request.CheckUpdateRequest;

import callback.ResponseCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

/**
 * Singleton that requests update checks for packages and forwards the results to a listener.
 */
public class UpdateChecker implements PermissionListener, PackageChangeListener {
    private static final String TAG = "d";

    private static final String PACKAGE_NAME_KEY = "package_name";
    private static final String VERSION_CODE_KEY = "version_code";
    private static final String VERSION_NAME_KEY = "version_name";
    private static final String LAST_REQUEST_TIME_KEY = "request_last_time";

    private static final long REQUEST_INTERVAL_MS = 4 * 60 * 60 * 1000L; // 4 hours

    private static volatile UpdateChecker instance;

    private static final List<String> INCLUDED_PACKAGES = new ArrayList<>();
    /**
     * This same list instance is handed to the listener every time a result has nothing in it.
     */
    private static final List<String> EMPTY_PACKAGES = new ArrayList<>();

    /**
     * This is the only receiver of forwarded results; while it is null, results and completions
     * are dropped.
     */
    private PermissionListener listener;
    /**
     * Names waiting for the next pending request. onFailure refills it, and
     * requestPendingPackages, a successful result and onPackageMoved remove names from it.
     */
    private HashSet<String> pendingPackages = new HashSet<>();

    public static final UpdateChecker getInstance() {
        if (instance == null) {
            synchronized (UpdateChecker.class) {
                if (instance == null) {
                    instance = new UpdateChecker();
                }
            }
        }
        return instance;
    }

    private UpdateChecker() {
        // Registering here lets package-move events reach this instance; it runs once, because
        // only the singleton is ever constructed.
        AppLifecycleListenerRegistry.getInstance().add(this);
    }

    /**
     * Null or empty names are skipped. A checked name joins the batch's union set but not the
     * request body, so it is only echoed back in the result list.
     */
    private void addChecked(UpdateBatch batch, String packageName) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                return;
            }

            batch.packages.add(packageName);
            batch.checkedPackages.add(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads two archives for one game, under its packageName and its realPackageName. The third
     * argument is the inverse of the flag, so a pending run (true) passes false.
     */
    private void checkGameUpdate(CheckUpdateItemBean bean, boolean callback) {
        LightPlayCache.getInstance().loadArchive(bean.game, bean.game.packageName, !callback);

        LightPlayCache.getInstance().loadArchive(bean.game, bean.game.realPackageName, !callback);
    }

    /**
     * A requested name goes into both the union set and the list sent to the server; null or empty
     * names are skipped.
     */
    private void addRequested(UpdateBatch batch, String packageName) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            JSONObject pkg = new JSONObject();
            pkg.put(PACKAGE_NAME_KEY, packageName);

            batch.packages.add(packageName);
            batch.requestedPackages.add(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isRecentlyRequested() {
        long lastRequestTime = AppPreferences.getInstance().getPreferences().getLong(LAST_REQUEST_TIME_KEY, 0);
        long elapsed = System.currentTimeMillis() - lastRequestTime;

        return elapsed < REQUEST_INTERVAL_MS;
    }

    /**
     * The request is executed when either list has names. A batch with only checked names still
     * goes out with an empty package list. For example, requested [] and checked ["a"] sends no
     * names but later reports ["a"].
     */
    private void executeRequest(UpdateBatch batch, boolean callback) {
        final CheckUpdateRequest request = new CheckUpdateRequest();
        request.setPackageNames(batch.requestedPackages);
        if (batch.requestedPackages.isEmpty() && batch.checkedPackages.isEmpty()) {
            onPermissionsResult(EMPTY_PACKAGES, null, callback);
        } else {
            request.withCallback(new UpdateChecker.UpdateRequestCallback(this, callback, batch));
            request.execute();
        }
    }

    private void saveRequestTime() {
        AppPreferences.getInstance().getPreferences().edit()
            .putLong(LAST_REQUEST_TIME_KEY, System.currentTimeMillis())
            .apply();
    }

    @Override
    public void onPermissionsResult(List<String> complete, List<String> callback, boolean secondary) {
        if (listener != null) {
            listener.onPermissionsResult(complete, callback, secondary);
        }
    }

    @Override
    public void onPackageMoved(String packageName, String newPackageName) {
        // Only the old name is dropped; the new name is not queued in its place.
        pendingPackages.remove(packageName);
    }

    @Override
    public void onPackageRenamed(String packageName, String newName) {
    }

    /**
     * With nothing pending, this reports an empty result flagged true and makes no request.
     * Otherwise the empty string it passes is skipped by addRequested, so only pending names are
     * sent.
     */
    public void requestUpdates() {
        if (pendingPackages.isEmpty()) {
            onPermissionsResult(EMPTY_PACKAGES, null, true);
        } else {
            requestPendingPackages("");
        }
    }

    public void requestCheck(List<String> requested, List<String> checked) {
        // Locking on this serialises batch building with requestPendingPackages. The network
        // callbacks run later and outside this lock.
        synchronized (this) {
            UpdateChecker.UpdateBatch batch = new UpdateChecker.UpdateBatch();
            for (String pkg : requested) {
                this.addRequested(batch, pkg);
            }
            for (String pkg : checked) {
                this.addChecked(batch, pkg);
            }

            this.executeRequest(batch, false);
        }
    }

    @Override
    public void onCompleted(boolean callback) {
        if (listener != null) {
            listener.onCompleted(callback);
        }
    }

    /**
     * Sends the given name together with every pending name. The flag is true, so failures put the
     * names back into pending.
     */
    public void requestPendingPackages(String packageName) {
        synchronized (this) {
            UpdateChecker.UpdateBatch batch = new UpdateChecker.UpdateBatch();
            this.addRequested(batch, packageName);
            for (String pkg : pendingPackages) {
                this.addRequested(batch, pkg);
            }

            // The pending set is cleared before the request runs. Names come back only through
            // onFailure when keepPending is set.
            pendingPackages.clear();
            this.executeRequest(batch, true);
        }
    }

    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }

    /**
     * packages is a set, so a name listed twice, or given as both requested and checked, is
     * reported once. The two lists keep their duplicates.
     */
    public class UpdateBatch {
        public HashSet<String> packages = new HashSet<>();
        public List<String> requestedPackages = new ArrayList<>();
        public List<String> checkedPackages = new ArrayList<>();
    }

    public class UpdateRequestCallback implements ResponseCallback<List<CheckUpdateItemBean>> {
        public final UpdateChecker checker;
        /**
         * keepPending is true only for requests started from the pending set. It decides whether
         * names are restored on failure and whether archives are kept on success.
         */
        public final boolean keepPending;
        public final UpdateBatch batch;

        public UpdateRequestCallback(UpdateChecker checker, boolean keepPending, UpdateBatch batch) {
            this.checker = checker;
            this.keepPending = keepPending;
            this.batch = batch;
        }

        @Override
        public void onFailure(EntityResponseBean<List<CheckUpdateItemBean>> response) {
            // On failure, the batch's names go back into pending so they are retried later. No
            // result items are processed on this path.
            if (keepPending) {
                checker.pendingPackages.addAll(batch.packages);
            }
            // The listener hears of the failure even when no names were restored.
            checker.onCompleted(keepPending);
        }

        @Override
        public void onSuccess(EntityResponseBean<List<CheckUpdateItemBean>> response) {
            // The success path does its cache work off the calling thread.
            ThreadUtils.runOnBackground(new UpdateChecker.UpdateRequestCallback.UpdateResultTask(this, response));
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(EntityResponseBean<List<CheckUpdateItemBean>> result) {
        }

        public class UpdateResultTask implements Runnable {
            public final EntityResponseBean response;
            public final UpdateRequestCallback callback;

            public UpdateResultTask(UpdateRequestCallback callback, EntityResponseBean response) {
                this.callback = callback;
                this.response = response;
            }

            @Override
            public void run() {
                // For explicit checks, the cache's archives are cleared before this response is
                // loaded; pending runs skip the clear.
                if (!callback.keepPending) {
                    LightPlayCache.getInstance().clearArchives();
                }

                // A null or empty response loads nothing but still reports the batch names below.
                if (response.data != null && !((List) response.data).isEmpty()) {
                    for (CheckUpdateItemBean item : (List<CheckUpdateItemBean>) response.data) {
                        callback.checker.checkGameUpdate(item, callback.keepPending);
                    }
                }

                // Pending is cleared on every success, explicit checks included, which also drops
                // names that were added while the request was in flight.
                callback.checker.pendingPackages.clear();
                // The list is copied from a HashSet, so its order is not the order the names were
                // given in. The second list is always empty.
                List<String> packages = new ArrayList<>(callback.batch.packages);
                List<String> checked = new ArrayList<>();
                callback.checker.onPermissionsResult(packages, checked, callback.keepPending);
            }
        }
    }
}
