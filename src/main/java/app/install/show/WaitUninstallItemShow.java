/*
 * Renders a row queued for uninstall: both icons are hidden, and the status view is shown with the
 * button flag on, the wait-for-uninstall text and a visible spinner.
 */
package app.install.show;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;

import app.download.task.AppData;
import app.ui.holder.VsInstallListItemHolder;

public class WaitUninstallItemShow extends InstallItemShowBase {

    public static void bindWaitUninstall(VsInstallListItemHolder holder, AppData appData) {
        holder.selectIcon.setVisibility(View.GONE);
        holder.updateStatusIcon.setVisibility(View.GONE);
        holder.installStatus.setVisibility(View.VISIBLE);
        holder.installStatus.setShowBtn(true);
        holder.installStatusText.setVisibility(View.VISIBLE);

        holder.installStatusText.setText(R.string.playmods_250_text_vs_wait_for_uninstall);
        InstallItemShowBase.setProgressVisible(holder, true);
    }
}
