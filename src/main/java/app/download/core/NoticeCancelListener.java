/*
 * Cancel listener for the download notice dialog. It only sets NetworkMonitor's show-notice flag
 * to true. It never calls the helper, so no download continues from this button.
 */
package app.download.core;

import android.view.View;

import app.callback4.ItemClickListener;
import app.dialog2.BaseAlertDialog;
import app.helper.NetworkMonitor;

public class NoticeCancelListener implements ItemClickListener {
 
    public final DownloadNoticeRunnable runnable;

    public NoticeCancelListener(DownloadNoticeRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onItemClick(View v, BaseAlertDialog mDlgNotice) {
        NetworkMonitor.getInstance().setShowNotice(true);
    }
}
