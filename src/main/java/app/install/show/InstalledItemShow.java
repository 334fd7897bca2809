/*
 * Renders the row of an installed package. Packages that UIApp reports as GMS vending get no
 * select or update icon. Other packages get the select button, and also the update icon and status
 * text when LightPlayCache reports an update for this version code.
 */
package app.install.show;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.download.task.AppData;
import app.config7.LightPlayCache;
import app.ui.holder.VsInstallListItemHolder;

public class InstalledItemShow extends InstallItemShowBase {

    private final static String TAG = "e";

    public static void bindGmsState(final VsInstallListItemHolder holder, AppData appData) {
        holder.installStatus.setVisibility(View.GONE);
        // The text is cleared first, so the status text shown in the update case is empty.
        holder.installStatusText.setText("");
        InstallItemShowBase.setProgressVisible(holder, false);

        if (UIApp.getInstance().isGMSVending(appData.packageName)) {
            holder.selectIcon.setVisibility(View.GONE);
            holder.updateStatusIcon.setVisibility(View.GONE);
            holder.installStatusText.setVisibility(View.GONE);
        } else {
            InstallItemShowBase.bindSelectButton(holder, appData);
            // The update check is keyed on package name and the installed versionCode.
            if (LightPlayCache.getInstance().hasUpdate(appData.packageName, appData.versionCode)) {
                holder.updateStatusIcon.setVisibility(View.VISIBLE);
                holder.installStatusText.setVisibility(View.VISIBLE);
            } else {
                holder.updateStatusIcon.setVisibility(View.GONE);
                holder.installStatusText.setVisibility(View.GONE);
            }
        }
    }
}
