/*
 * Archive detail view that is also notified when the archive's AppData changes.
 */
package ui.detail;

import app.download.task.AppData;

public interface ArchiveDetailController extends ArchiveDetailView {
    void onArchiveChanged(AppData data);
}
