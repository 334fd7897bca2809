/*
 * Finishes the install flow once the game detail request succeeds. It builds a DownloadFileBean
 * from the returned game, hands it to DownloadApplication.e2 with the dialog's context, and opens
 * the download manager.
 */
package app.dialog;

import com.dalbera.android.bean.data.GameDetailData;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.bean.EntityResponseBean;

import app.base.DownloadApplication;
import app.navigation.ManagerModuleUtils;
import callback.CallbackDispatcher;

public class InstallGameCallback extends CallbackDispatcher<GameDetailData> {
    public final InstallGameDialog dialog;

    public InstallGameCallback(InstallGameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(EntityResponseBean<GameDetailData> entity) {
        // Base success handling runs before the download starts.
        super.onSuccess(entity);
        DownloadFileBean bean = DownloadFileBean.buildDownloadFileBean(entity.data.mGameDetailResponseBean.data.game);
        DownloadApplication.e2(dialog.getHostContext(dialog), bean, "");

        ManagerModuleUtils.openDownloadManager(dialog.getInstallContext(dialog));
    }
}
