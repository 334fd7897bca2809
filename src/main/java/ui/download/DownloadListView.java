/*
 * Download list view over AppData. It binds view holders, receives toggle and permission events,
 * and adds, removes, refreshes or moves items to the top.
 */
package ui.download;

import android.view.View;

import app.callback4.ViewHolderBinder;
import app.download.task.AppData;
import app.list.ListPresenterView;
import app.plugin.ads.PermissionListener;
import app.plugin.ads.toggle.ToggleCallback;
import app.virtualspace.ui.install.InstallItemHolder;

import java.util.List;

/**
 * ToggleCallback here is the app.plugin.ads.toggle type, not app.callback6.ToggleCallback.
 */
public interface DownloadListView extends ListPresenterView<AppData>, ViewHolderBinder<AppData>, ToggleCallback, PermissionListener {

    void showList(List<AppData> filterDownloadData);

    void refreshApp(AppData appData);

    void putAppFirst(AppData appData);

    void addApp(AppData appData);

    void removeApp(AppData appData);

    void onItemClick(AppData appData, View itemView, int position);

    void showProgress(String packageName, InstallItemHolder holder);
}
