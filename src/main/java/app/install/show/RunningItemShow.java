/*
 * Renders a row in the paused state: the select button is bound, the update icon and spinner are
 * hidden, and the status view shows the pause text.
 */
package app.install.show;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.download.task.AppData;
import app.ui.holder.VsInstallListItemHolder;

public class RunningItemShow extends InstallItemShowBase {

    public static void bindRunning(VsInstallListItemHolder holder, AppData appData) {
        InstallItemShowBase.setProgressVisible(holder, false);
        InstallItemShowBase.bindSelectButton(holder, appData);
        holder.updateStatusIcon.setVisibility(View.GONE);
        holder.installStatus.setVisibility(View.VISIBLE);
        holder.installStatusText.setVisibility(View.VISIBLE);
        holder.installStatusText.setText(UIApp.getInstance().getResources().getString(R.string.playmods_250_text_vs_pause));
    }
}
