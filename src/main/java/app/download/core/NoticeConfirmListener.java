/*
 * Confirm listener for the download notice dialog, continuing the download flow after the user
 * accepts.
 */
package app.download.core;

import android.view.View;

import app.analytics.SettingConfigHelper;
import app.callback4.ItemClickListener;
import app.dialog2.BaseAlertDialog;

public class NoticeConfirmListener implements ItemClickListener {


    public final DownloadNoticeRunnable runnable;

    public NoticeConfirmListener(DownloadNoticeRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onItemClick(View v, BaseAlertDialog mDlgNotice) {

        // The wifi-only download setting is cleared first. The runnable's context, bean and
        // callback then go to showDlgGameDetailWatchVideo.
        SettingConfigHelper.getInstance().setDownByWifi(false);


        runnable.helper.showDlgGameDetailWatchVideo(runnable.context, runnable.bean, runnable.callback);
    }
}
