package app.list.view;

import app.list.BaseListCallback;

/**
 * The archive-folder access page (Android 13 and later), seen by its presenter.
 */
public interface ArchiveView extends BaseListCallback {
}
