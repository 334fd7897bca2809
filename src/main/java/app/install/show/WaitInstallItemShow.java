/*
 * Renders a row queued for install: the select and update icons are hidden, and the status view is
 * shown with the button flag on and the wait-for-install text. The spinner stays hidden.
 */
package app.install.show;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;

import app.download.task.AppData;
import app.ui.holder.VsInstallListItemHolder;

public class WaitInstallItemShow extends InstallItemShowBase {

    private final static String TAG = "i";

    public static void bindWaitInstall(VsInstallListItemHolder holder, AppData appData) {
        holder.selectIcon.setVisibility(View.GONE);
        holder.updateStatusIcon.setVisibility(View.GONE);
        holder.installStatus.setVisibility(View.VISIBLE);
        holder.installStatusText.setVisibility(View.VISIBLE);

        holder.installStatusText.setText(R.string.playmods_250_text_vs_wait_for_install);
        holder.installStatus.setShowBtn(true);
        // Unlike the wait-for-uninstall row, this row keeps the spinner hidden while waiting.
        InstallItemShowBase.setProgressVisible(holder, false);
    }
}
