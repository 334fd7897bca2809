/*
 * Notice page with a title and subtitle taken from string resources and two buttons, each of which
 * ends by finishing the activity. Cancel installs the download held in PendingInstallHolder.
 * Confirm clears that holder and passes the presenter's package name to BrowserLauncher.openUrl.
 */
package app.settings.fragment;

import android.view.View;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import app.dialog2.BaseAlertDialog;
import app.download.core.DownloadHelper;
import app.tools.PackageNoticeFragment;
import app.util.BrowserLauncher;

import app.helper.PendingInstallHolder;

public class SignatureNoticeFragment extends BaseNoticeFragment<PackageNoticeFragment> {

    @Override
    public CharSequence getTitleText2() {
        return LibApplication.instance.getResources().getString(R.string.playmods_dlg_signature_not_match_btn);
    }

    @Override
    public CharSequence getSubtitleText() {
        return LibApplication.instance.getResources().getString(R.string.playmods_dlg_signature_not_match);
    }

    @Override
    public void onCancelClick(View v, BaseAlertDialog dialog) {
        DownloadFileBean bean = PendingInstallHolder.getInstance().getBean();
        // With no pending bean, nothing is installed and only the activity closes. Otherwise the
        // real package name is stored as the holder's target before install is called.
        if (bean != null) {
            PendingInstallHolder.getInstance().targetPackage = bean.getRealPackageName();
            DownloadHelper.getInstance().install(bean);
        }
        activity.finish();
    }

    @Override
    public void onConfirmClick(View v, BaseAlertDialog dialog) {
        PendingInstallHolder.getInstance().clear();
        BrowserLauncher.getInstance().openUrl(presenter.getPackageName());
        activity.finish();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public String getPageName() {
        return "SignatureNoticeFragment";
    }
}
