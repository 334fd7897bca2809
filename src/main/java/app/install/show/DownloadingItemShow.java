/*
 * Renders a list row for a package with a download in progress, using the active download record
 * that DownloadManager2 holds for the package name. If there is no record or its size is 0, the
 * row shows the spinner and the plain status text. Otherwise it fills the progress bar and puts a
 * whole percentage in front of the text.
 */
package app.install.show;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.helper.download.VSDownloadFileBean;

import app.download.task.AppData;
import app.download3.DownloadManager2;
import app.ui.holder.VsInstallListItemHolder;

public class DownloadingItemShow extends InstallItemShowBase {

    public static void bindDownloading(VsInstallListItemHolder holder, AppData appData) {
        InstallItemShowBase.bindSelectButton(holder, appData);
        holder.updateStatusIcon.setVisibility(View.GONE);
        holder.installStatus.setVisibility(View.VISIBLE);
        holder.installStatusText.setVisibility(View.VISIBLE);
        // A null bean counts as size 0, so the row takes the spinner branch below.
        VSDownloadFileBean bean = DownloadManager2.getInstance().getActiveBean(appData.packageName);
        long fileSize = null == bean ? 0 : bean.fileSize;
        long fileLength = null == bean ? 0 : bean.getFileLength();
        if (fileSize == 0) {
            holder.installStatus.setShowBtn(true);
            InstallItemShowBase.setProgressVisible(holder, true);
            holder.installStatusText.setText(UIApp.getInstance().getResources().getString(R.string.playmods_250_text_vs_updated));
        } else {
            holder.installStatus.setShowBtn(false);
            // Both values are divided by 10 before the int cast. This keeps sizes up to about 21
            // GB within int range, and the ratio stays the same.
            holder.installStatus.setProgress((int) (fileLength / 10));
            holder.installStatus.setMax((int) (fileSize / 10));
            InstallItemShowBase.setProgressVisible(holder, false);
            // The percentage is computed in long arithmetic, multiplying before dividing. For
            // example, 50 of 200 bytes gives 5000 / 200 = 25, shown as "25%" above the text.
            holder.installStatusText.setText(String.format("%d%%\n%s", (fileLength * 100 / fileSize), UIApp.getInstance().getResources().getString(R.string.playmods_250_text_vs_updated)));
        }
        holder.installStatus.setText("");
    }
}
