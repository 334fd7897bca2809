/*
 * Renders rows for a package going through install steps, chosen by appData.status. Start and
 * check show a spinner with the checking text. OBB copy shows a percentage when its total is
 * non-zero. Data copy and unzip share the unzipping text with a spinner, and any other status
 * shows the installing text. The select and update icons are always hidden here.
 */
package app.install.show;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.download.task.AppData;
import app.install.helper.InstallStatus;
import app.ui.holder.VsInstallListItemHolder;

public class InstallStatusItemShow extends InstallItemShowBase {

    private final static String TAG = "h";

    public static void bindInstallStatus(VsInstallListItemHolder holder, AppData appData) {
        holder.selectIcon.setVisibility(View.GONE);
        holder.updateStatusIcon.setVisibility(View.GONE);
        holder.installStatus.setVisibility(View.VISIBLE);
        holder.installStatusText.setVisibility(View.VISIBLE);
        holder.installStatus.setText("");
        // Each branch sets the button flag, the text and the spinner, so a recycled holder carries
        // nothing over from an earlier state.
        if (InstallStatus.STATUS_START.equals(appData.status) || InstallStatus.STATUS_CHECK.equals(appData.status)) {
            InstallItemShowBase.setProgressVisible(holder, true);
            holder.installStatus.setShowBtn(true);
            holder.installStatusText.setText(R.string.playmods_250_text_vs_checking);
        } else if (InstallStatus.STATUS_COPY_OBB.equals(appData.status)) {
            // These are set before the total check, so with a total of 0 the max also becomes 0
            // while the spinner branch runs.
            holder.installStatus.setProgress((int) (appData.progress / 10));
            holder.installStatus.setMax((int) (appData.total / 10));
            // A zero total takes the spinner branch, which also keeps the percentage below from
            // dividing by zero.
            if (appData.total == 0) {
                InstallItemShowBase.setProgressVisible(holder, true);
                holder.installStatus.setShowBtn(true);
                holder.installStatusText.setText(UIApp.getInstance().getResources().getString(R.string.playmods_250_text_vs_unziping));
            } else {
                InstallItemShowBase.setProgressVisible(holder, false);
                holder.installStatus.setShowBtn(false);
                // Example: progress 300 of total 1200 gives 30000 / 1200 = 25, shown as "25%"
                // above the unzipping text.
                holder.installStatusText.setText(String.format("%d%%\n%s", (appData.progress * 100 / appData.total), UIApp.getInstance().getResources().getString(R.string.playmods_250_text_vs_unziping)));
            }
        } else if (InstallStatus.STATUS_COPY_DATA.equals(appData.status)) {
            holder.installStatus.setShowBtn(true);
            holder.installStatusText.setText(R.string.playmods_250_text_vs_unziping);
            InstallItemShowBase.setProgressVisible(holder, true);
        } else if (InstallStatus.STATUS_UNZIP.equals(appData.status)) {
            holder.installStatus.setShowBtn(true);
            holder.installStatusText.setText(R.string.playmods_250_text_vs_unziping);
            InstallItemShowBase.setProgressVisible(holder, true);
        } else {
            holder.installStatus.setShowBtn(true);
            holder.installStatusText.setText(UIApp.getInstance().getResources().getString(R.string.playmods_250_text_vs_installing));
            InstallItemShowBase.setProgressVisible(holder, true);
        }
    }
}
