/*
 * Merges the list view contract for ArchiveBean items with the archive action, download, share and
 * share-status callbacks, so one implementation receives all of them.
 */
package archive.model;

import com.dalbera.archive.bean.ArchiveBean;

import app.list.ListPresenterView;
import archive.callback.ArchiveActionCallback;
import archive.callback.ArchiveDownCallback;
import archive.callback.ArchiveShareCallback;
import archive.callback.ArchiveShareStatusCallback;

public interface ArchiveListModel extends ListPresenterView<ArchiveBean>, ArchiveActionCallback,
        ArchiveDownCallback, ArchiveShareCallback, ArchiveShareStatusCallback {
}
