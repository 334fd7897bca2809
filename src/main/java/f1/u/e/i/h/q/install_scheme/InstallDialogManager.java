/*
 * Keeps one loading dialog and one queue of pending installs shared by every install request.
 * requestInstall queues a title under its package key, remembers the activity, and shows the
 * dialog on the first request. removePending, reached through finishInstall or a package rename,
 * either updates the dialog text to the next queued title or tears everything down through
 * clearAll. Teardown empties the queue, dismisses and forgets the dialog, and finishes every
 * remembered activity.
 */
package f1.u.e.i.h.q.install_scheme;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.util.GameLog;
import virtualspace.dialog.InstallLoadingDialog;
import app.plugin.lifecycle.PackageChangeListener;
import app.bridge2.InstallBridge;
import app.listener.install.AppLifecycleListenerRegistry;
import app.host.util.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class InstallDialogManager implements PackageChangeListener {

    private static final String TAG = "b";

    /**
     * Holds one activity per package key, filled by requestInstall; the first activity for a key
     * is kept, and entries leave only through finishActivity or finishAllActivities.
     */
    private HashMap<String, Activity> activityMap = new HashMap<>();

    private volatile static InstallDialogManager sInstance;
    /**
     * Ordered queue of waiting installs; after a removal, the first item's value becomes the
     * dialog text. It is guarded by its own monitor in addPending and removePending.
     */
    private final List<PendingItem> pending = new ArrayList<>();
    private InstallLoadingDialog dialog;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public static List getPending(InstallDialogManager manager) {
        return manager.pending;
    }

    public static InstallLoadingDialog getDialog(InstallDialogManager manager) {
        return manager.dialog;
    }

    public static InstallLoadingDialog setDialog(InstallDialogManager manager, InstallLoadingDialog dialog) {
        manager.dialog = dialog;
        return dialog;
    }

    public static void finishAll(InstallDialogManager manager) {
        manager.finishAllActivities();
    }

    private void clearAll() {
        GameLog.infoAll(TAG, "clear");
        // Queued message updates are dropped first, so none of them runs after the teardown below.
        ThreadUtils.removeAllCallbacks(mainHandler);
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                pending.clear();
                if (dialog != null) {
                    dialog.dismiss();
                }
                dialog = null;
                finishAllActivities();
            }
        });
    }

    private void finishActivity(String packageName) {
        GameLog.infoAll(TAG, "finishActivity", packageName);
        // Null or empty keys are ignored; otherwise the entry leaves the map even when its
        // activity is already finishing.
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        Activity activity = activityMap.remove(packageName);
        if (activity != null) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private void finishAllActivities() {
        Iterator<Activity> iterator = activityMap.values().iterator();
        if (iterator != null) {
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                try {
                    GameLog.infoAll(TAG, "finishAllActivity", activity);
                    if (activity != null) {
                        if (!activity.isFinishing()) {
                            activity.finish();
                        }
                    }
                    // Removing through the iterator empties the map as it goes without a
                    // ConcurrentModificationException; an exception on one entry leaves that entry
                    // but the loop continues.
                    iterator.remove();
                } catch (Exception e) {

                }
            }
        }
    }

    public static final InstallDialogManager getInstance() {
        if (sInstance == null) {
            synchronized (InstallDialogManager.class) {
                if (sInstance == null) {
                    sInstance = new InstallDialogManager();
                }
            }
        }
        return sInstance;
    }


    private InstallDialogManager() {
       AppLifecycleListenerRegistry.getInstance().add(this);
    }

    /**
     * Ignores a key that is already queued, so repeated requests for one package keep a single
     * entry and its first title; items with empty keys never match.
     */
    public void addPending(String key, String value) {
        synchronized (this.pending) {
            Iterator<PendingItem> iterator = pending.iterator();
            while (iterator.hasNext()) {
                PendingItem item = iterator.next();
                if (!TextUtils.isEmpty(item.key)) {
                    if (item.key.equals(key)) {
                        return;
                    }
                }
            }
            this.pending.add(new PendingItem(key, value));
        }
    }

    public void closeActivity() {
        GameLog.infoAll(TAG, "closeActivity");
        clearAll();
    }

    public void finishInstall(String packageName, String errorCode, String error) {
        removePending(packageName);
        InstallBridge.getInstance().onInstallFailed(packageName, errorCode, error);
    }

    /**
     * Removes every item whose key equals key and every item with an empty key, finishing key's
     * activity each time. Example: with pending [a:A, b:B], removePending(a) leaves [b:B] and
     * posts setMessage(B); a later removePending(b) empties the queue and calls closeActivity.
     */
    public void removePending(String key) {
        synchronized (this.pending) {
            int count = pending.size();
            // Walking backwards keeps the indexes of unvisited items valid while items are
            // removed.
            for (int i = count - 1; i >= 0; i--) {
                PendingItem item = pending.get(i);
                if (!TextUtils.isEmpty(item.key)) {
                    if (item.key.equals(key)) {
                        pending.remove(i);
                        finishActivity(key);
                        count--;
                        continue;
                    }
                } else {
                    pending.remove(i);
                    finishActivity(key);
                    count--;
                    continue;
                }
            }
            // count ends equal to the remaining size, so this branch runs while anything is still
            // queued.
            if (count > 0 && !pending.isEmpty()) {
                if (dialog != null) {
                    ThreadUtils.post(mainHandler, new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The head is read when the post runs, not when it was made; an
                                // empty queue or a null dialog at that point throws and is
                                // swallowed.
                                PendingItem item = pending.get(0);
                                dialog.setMessage(item.value);
                            } catch (Exception e) {

                            }
                        }
                    });
                }
            } else {
                closeActivity();
            }
        }
    }


    public void onActivityClosed(Activity activity) {
        // Any non-null closed activity resets everything, not only the one that closed.
        if (activity == null) {
            return;
        }
        clearAll();
    }

    /**
     * Always returns true. The dialog is built once, with the first request's title and activity,
     * and its button listener is bound to that activity; later requests only queue.
     */
    public boolean requestInstall(Activity activity, String title, String key) {
        addPending(key, title);
        if (!activityMap.containsKey(key)) {
            activityMap.put(key, activity);
        }
        if (dialog == null) {
            dialog = new InstallLoadingDialog(activity);
            dialog.setMessage(UIApp.getInstance().getString(R.string.playmods_250_text_dlg_vs_install_game_notice, title));
            dialog.setPositiveListener(new DismissClickListener(this, activity));
            dialog.show();
        }
        return true;
    }

    @Override
    public void onPackageRenamed(String oldPackage, String newPackageName) {
        removePending(oldPackage);
    }

    public class PendingItem {

        public String value;
        public String key;

        public PendingItem(String key, String value) {
            this.value = value;
            this.key = key;
        }
    }

    @Override
    public void onPackageMoved(String oldPackage, String newPackageName) {

    }
}
