/*
 * Extends the list callback contract and declares no members of its own.
 */
package download;

import app.list.BaseListCallback;

public interface DownloadStateView extends BaseListCallback {
}
