/*
 * Runnable that shows a notice dialog with a checkbox, built through NoticeDialog.Builder. Each of
 * its three listeners holds this runnable. The checkbox listener sets NetworkMonitor's show-notice
 * flag to the inverse of the box. The cancel listener sets that flag to true. The confirm listener
 * clears the wifi-only download setting and then calls the helper's showDlgGameDetailWatchVideo
 * with this runnable's context, bean and callback.
 */
package app.download.core;

import android.content.Context;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.app.LibApplication;

import net.pro.playmods.R;

import app.callback4.DoneCallback;
import app.dialog2.NoticeDialog;

public class DownloadNoticeRunnable implements Runnable {

    /**
     * These fields are public because NoticeConfirmListener reads them from the runnable to
     * continue the download flow after the user confirms.
     */
    public final DownloadHelper helper;
    public final Context context;
    public final DownloadFileBean bean;
    public final DoneCallback callback;

    public DownloadNoticeRunnable(DownloadHelper helper, Context context, DownloadFileBean bean, DoneCallback callback) {
        this.helper = helper;
        this.context = context;
        this.bean = bean;
        this.callback = callback;
    }

    @Override
    public void run() {
        // build() shows the dialog through DialogManager; the button labels differ from their
        // setter names, for example the "yes" text goes to setThird.
        new NoticeDialog.Builder(context)
                .setCancel(LibApplication.instance.getResources().getString(R.string.playmods_dlg_notice_title))
                .setTitle(LibApplication.instance.getResources().getString(com.dalbera.lib.R.string.playmods_dlg_prompt_notice))
                .setThird(LibApplication.instance.getResources().getString(R.string.playmods_dlg_prompt_yes))
                .setConfirm(LibApplication.instance.getResources().getString(R.string.playmods_dlg_prompt_no))
                .setShowCheckBox(true)
                .setToggleListener(new NoticeCheckedListener(this))
                .setCancelListener(new NoticeCancelListener(this))
                .setConfirmListener(new NoticeConfirmListener(this))
                .build();
    }
}
