/*
 * Connects download events to status-bar notices. init creates the DownloadNotifier, registers a
 * DownloadManager listener that forwards start, progress, pause, end, failure and cancel events to
 * it, and initializes NotificationHelper. The static id helpers map a numeric game id string into
 * two separate notification id ranges: one for progress notices and one for result notices.
 */
package app.notice;

import android.app.Application;

import com.dalbera.android.network.download.DownloadFileBean;

import app.download.core.DownloadListener;
import app.download.core.DownloadManager;

public class DownloadNotifyManager {

    private static volatile DownloadNotifyManager instance;

    /**
     * Stays null until init runs; every forwarding callback dereferences it.
     */
    private DownloadNotifier notifier = null;

    public static DownloadNotifier getNotifier(DownloadNotifyManager mInstance) {
        return mInstance.notifier;
    }

    /**
     * Bases of the two id ranges. The ranges stay apart only while ids are below 50,000,000,
     * because 100,000,000 plus 50,000,000 equals the other base.
     */
    private static int downloadIdBase = 100000000;
    private static int otherIdBase = 150000000;

    public static int getDownloadIdBase() {
        return downloadIdBase;
    }

    /**
     * Adds the parsed id to the base: "42" gives 100000042 here and 150000042 in getOtherNotifyId.
     * A non-numeric id makes parseInt throw NumberFormatException.
     */
    public static int getDownloadNotifyId(String modId) {
        return downloadIdBase + Integer.parseInt(modId);
    }

    public static int getOtherNotifyId(String modId) {
        return otherIdBase + Integer.parseInt(modId);
    }

    public static DownloadNotifyManager getInstance() {
        if (instance == null) {
            synchronized (DownloadNotifyManager.class) {
                if (instance == null) {
                    instance = new DownloadNotifyManager();
                }
            }
        }
        return instance;
    }

    private DownloadNotifyManager() {

    }

    /**
     * The listener fetches the notifier from this instance on each event, so init must set it
     * before any event arrives.
     */
    public void registerListener() {
        final DownloadNotifyManager mInstance = this;
        DownloadManager downloadManager = DownloadManager.getInstance();
        downloadManager.add(new DownloadListener() {
            @Override
            public void onDownloadStart(DownloadFileBean downloadFileBean) {
                DownloadNotifyManager.getNotifier(mInstance).handleDownload(downloadFileBean);
                // Right after the handler runs, cancels the notice under this game's download id,
                // computed with the same sum as getDownloadNotifyId.
                NotificationHelper.getInstance().cancelNotification(
                        DownloadNotifyManager.getDownloadIdBase() + Integer.parseInt(String.valueOf(downloadFileBean.gameId)));
            }

            // onDownloadWait, onDownloadIde and onDownloadOpen leave all notices unchanged.
            @Override
            public void onDownloadWait(DownloadFileBean downloadFileBean) {

            }

            @Override
            public void onDownloadProgress(final DownloadFileBean downloadFileBean) {
                DownloadNotifyManager.getNotifier(mInstance).handleDownload(downloadFileBean);
            }

            @Override
            public void onDownloadPaused(DownloadFileBean downloadFileBean) {
                DownloadNotifyManager.getNotifier(mInstance).handleDownload(downloadFileBean);
            }

            @Override
            public void onDownloadEnd(DownloadFileBean downloadFileBean) {
                DownloadNotifyManager.getNotifier(mInstance).handleDownload(downloadFileBean);
            }

            @Override
            public void onDownloadFailed(DownloadFileBean downloadFileBean) {
                DownloadNotifyManager.getNotifier(mInstance).handleDownload(downloadFileBean);
            }

            @Override
            public void onDownloadCanceled(DownloadFileBean downloadFileBean) {
                DownloadNotifyManager.getNotifier(mInstance).handleDownload(downloadFileBean);
            }

            @Override
            public void onDownloadIde(DownloadFileBean downloadFileBean) {

            }

            @Override
            public void onDownloadOpen(DownloadFileBean downloadFileBean) {

            }
        });
    }

    /**
     * The notifier is created before registerListener so forwarded events have somewhere to go. On
     * first use, NotificationHelper.getInstance runs its constructor's init and then this init
     * again with the given application.
     */
    public void init(Application application) {
        notifier = new DownloadNotifier(application);
        registerListener();
        NotificationHelper.getInstance().init(application);
    }

}
