/*
 * Turns the share dialog's outcomes into DownloadHelper calls. Every call passes the same context,
 * bean and callback given to the constructor.
 */
package app.download.core;

import android.content.Context;

import com.dalbera.android.network.download.DownloadFileBean;

import app.callback4.DoneCallback;
import app.dialog.share.ShareToDownDialog;

public class DownloadPermissionCallback implements ShareToDownDialog.ShareCallback {

    
    public final DownloadHelper helper;
    public final Context context;
    public final DownloadFileBean bean;
    public final DoneCallback callback;

    public DownloadPermissionCallback(DownloadHelper helper, Context context, DownloadFileBean bean, DoneCallback callback) {
        this.helper = helper;
        this.context = context;
        this.bean = bean;
        this.callback = callback;
    }

    @Override
    public void onDismiss() {
        // Dismissing the dialog passes the flags true, false, false to handleDownloadResult.
        helper.handleDownloadResult(context, bean, true, false, false, callback);
    }

    @Override
    public void onShareDisabled() {
        // This differs from onDismiss only in its second flag, which is true here.
        helper.handleDownloadResult(context, bean, true, true, false, callback);
    }

    @Override
    public void onRequestFailed() {
        // A failed request passes false for all three flags.
        helper.handleDownloadResult(context, bean, false, false, false, callback);
    }

    @Override
    public void onAdRequested() throws NoSuchMethodException {

        // Here the helper's ad path is used instead of handleDownloadResult, with its flag set to
        // true.
        helper.downloadAfterAd(context, true, bean, callback);
    }
}
