/*
 * Keeps one process-wide listener on the download manager and passes each download event to a
 * floating progress window for every tracked activity. Activities are tracked through addActivity
 * and removeActivity, with one DownloadFloatingPresenter per activity, keyed by the activity's
 * string form. Each callback is logged, then posted to the main thread, where it is passed to
 * every presenter. Call setCurrentBean before addActivity: a presenter is given the current bean
 * only when it is created, so later changes to currentBean do not reach presenters that already
 * exist.
 */
package app.download.floating;

import android.app.Activity;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.app.LibApplication;

import app.download.core.DownloadListener;
import app.download.core.DownloadManager;
import app.util.Logger2;

import java.util.HashMap;

public class DownloadFloatingManager implements DownloadListener {

    /**
     * Download that newly added activities will show; it is read only in addActivity, so setting
     * it does not update presenters that already exist.
     */
    public DownloadFileBean currentBean;

    private static final String tag = "b";

    /**
     * Keyed by activity.toString(), so addActivity and removeActivity must receive the same
     * activity instance to find the same entry.
     */
    private HashMap<String, DownloadFloatingPresenter> windowsByActivity = new HashMap<>();

    /**
     * Volatile so that the double-checked locking in getInstance never shows another thread a
     * partly built instance.
     */
    private static volatile DownloadFloatingManager instance;

    /**
     * Registers with the download manager once, when the singleton is first built, so events flow
     * for the rest of the process even when no activity is tracked.
     */
    private DownloadFloatingManager() {
        DownloadManager.getInstance().add(this);
    }

    /**
     * The first null check skips the lock once the instance exists; the second check inside the
     * lock stops two threads that both saw null from each building one.
     */
    public static DownloadFloatingManager getInstance() {
        if (instance == null) {
            synchronized (DownloadFloatingManager.class) {
                if (instance == null) {
                    instance = new DownloadFloatingManager();
                }
            }
        }
        return instance;
    }

    public DownloadFileBean getCurrentBean() {
        return currentBean;
    }

    /**
     * A call for an activity that was never added, or was already removed, does nothing; otherwise
     * the presenter is dropped and its windows are taken off screen.
     */
    public void removeActivity(Activity activity) {
        String activityKey = activity.toString();
        DownloadFloatingPresenter presenter = windowsByActivity.remove(activityKey);
        if (presenter == null) {
            return;
        }
        presenter.destroy();
    }

    /**
     * A repeated call for the same activity returns early, so an existing window is never created
     * twice.
     */
    public void addActivity(Activity activity) {
        String activityKey = activity.toString();
        DownloadFloatingPresenter presenter = windowsByActivity.get(activityKey);
        if (presenter != null) {
            return;
        }
        // If currentBean is null, showForBean only stores null and shows nothing, and the
        // presenter then ignores every event.
        presenter = new DownloadFloatingPresenter(activity);
        presenter.showForBean(currentBean);
        // The presenter is stored after it is shown, so events that arrive later reach a window
        // that already exists.
        windowsByActivity.put(activityKey, presenter);
    }

    public void setCurrentBean(DownloadFileBean currentBean) {
        this.currentBean = currentBean;
    }

    @Override
    public void onDownloadCanceled(DownloadFileBean downloadFileBean) {
        Logger2.infoChunked(tag, "onDownloadCanceled", downloadFileBean, windowsByActivity);
        // The loop runs on the main thread, which is where the presenters update their views.
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                for (DownloadFloatingPresenter p : windowsByActivity.values()) {
                    p.onDownloadCanceled(downloadFileBean);
                }
            }
        });
    }

    @Override
    public void onDownloadEnd(DownloadFileBean downloadFileBean) {
        Logger2.infoChunked(tag, "onDownloadEnd", downloadFileBean, windowsByActivity);
        // Same pattern as the cancel event: log, then pass the event to each presenter on the main
        // thread.
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                for (DownloadFloatingPresenter p : windowsByActivity.values()) {
                    p.onDownloadEnd(downloadFileBean);
                }
            }
        });
    }

    @Override
    public void onDownloadFailed(DownloadFileBean downloadFileBean) {
        Logger2.infoChunked(tag, "onDownloadFailed", downloadFileBean, windowsByActivity);
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                for (DownloadFloatingPresenter p : windowsByActivity.values()) {
                    p.onDownloadFailed(downloadFileBean);
                }
            }
        });
    }

    @Override
    public void onDownloadIde(DownloadFileBean downloadFileBean) {
        Logger2.infoChunked(tag, "onDownloadIde", downloadFileBean, windowsByActivity);
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                for (DownloadFloatingPresenter p : windowsByActivity.values()) {
                    p.onDownloadIde(downloadFileBean);
                }
            }
        });
    }

    @Override
    public void onDownloadOpen(DownloadFileBean downloadFileBean) {
        Logger2.infoChunked(tag, "onDownloadOpen", downloadFileBean, windowsByActivity);
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                for (DownloadFloatingPresenter p : windowsByActivity.values()) {
                    p.onDownloadOpen(downloadFileBean);
                }
            }
        });
    }

    @Override
    public void onDownloadPaused(DownloadFileBean downloadFileBean) {
        Logger2.infoChunked(tag, "onDownloadPaused", downloadFileBean, windowsByActivity);
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                for (DownloadFloatingPresenter p : windowsByActivity.values()) {
                    p.onDownloadPaused(downloadFileBean);
                }
            }
        });
    }

    @Override
    public void onDownloadProgress(DownloadFileBean downloadFileBean) {
        Logger2.infoChunked(tag, "onDownloadProgress", downloadFileBean, windowsByActivity);
        // Progress events follow the same path; each one posts its own runnable to the main
        // thread.
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                for (DownloadFloatingPresenter p : windowsByActivity.values()) {
                    p.onDownloadProgress(downloadFileBean);
                }
            }
        });
    }

    @Override
    public void onDownloadStart(DownloadFileBean downloadFileBean) {
        Logger2.infoChunked(tag, "onDownloadStart", downloadFileBean, windowsByActivity);
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                for (DownloadFloatingPresenter p : windowsByActivity.values()) {
                    p.onDownloadStart(downloadFileBean);
                }
            }
        });
    }

    @Override
    public void onDownloadWait(DownloadFileBean downloadFileBean) {
        // Logs under the label "onDownloadIde" but passes the event on as a wait.
        Logger2.infoChunked(tag, "onDownloadIde", downloadFileBean, windowsByActivity);
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                for (DownloadFloatingPresenter p : windowsByActivity.values()) {
                    p.onDownloadWait(downloadFileBean);
                }
            }
        });
    }

}
