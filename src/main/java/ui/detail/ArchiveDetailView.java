/*
 * List view of AppData for archive details. It shows import messages and counts, tracks which app
 * versions are selected, and reports unsupported items through a StringBuilder.
 */
package ui.detail;

import app.download.task.AppData;
import app.list.ListPresenterView;

public interface ArchiveDetailView extends ListPresenterView<AppData> {

    void showImportMessage(String name);

    void updateImportCount();

    boolean isSelectedVersion(String packageName, int versionCode);

    void toggleSelection(AppData data);

    void showNotSupportedDialog(StringBuilder sb);

    boolean isInstalling();

    AppData getSelectedApp(String packageName);

}
