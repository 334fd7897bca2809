/*
 * Runnable that queues a WatchVideoDialog through DialogManager. When the user confirms the video,
 * it continues the download through downloadAfterAd.
 */
package app.download.core;

import android.content.Context;

import com.dalbera.android.network.download.DownloadFileBean;

import ad.dialog.OnWatchVideoListener;
import ad.dialog.WatchVideoDialog;
import app.callback4.DoneCallback;
import app.util.DialogManager;

public class DownloadStartRunnable implements Runnable {


    public final DownloadHelper helper;
    public final Context context;
    public final DownloadFileBean bean;
    public final DoneCallback callback;

    public DownloadStartRunnable(DownloadHelper helper, Context context, DownloadFileBean bean, DoneCallback callback) {
        this.helper = helper;
        this.context = context;
        this.bean = bean;
        this.callback = callback;
    }

    @Override
    public void run() {
        WatchVideoDialog wv = new WatchVideoDialog(context);
        wv.setCallback(new  OnWatchVideoListener() {
            @Override
            public void onVideoConfirmed() throws NoSuchMethodException {
                // The second argument is the negation of bean.isOwner(). For example, a bean the
                // user owns gives false, and any other bean gives true.
                helper.downloadAfterAd(context, !bean.isOwner(), bean, callback);
            }
        });
        // The dialog is queued with DialogManager, so it may be shown later than this run call.
        DialogManager.getInstance().addDialogWithContext(wv);
    }
}
