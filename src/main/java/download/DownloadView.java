/*
 * List view of download file beans that also acts as the title holder's listener and adds a
 * callback for a resolved URL and one for a paused download.
 */
package download;

import app.download.holder.GameDownloadItemTitleHolder;
import app.list.ListPresenterView;

import com.dalbera.android.network.download.DownloadFileBean;

public interface DownloadView extends ListPresenterView<DownloadFileBean>, GameDownloadItemTitleHolder.Listener {
	void onDownloadUrlResolved(String url);

	void onDownloadPaused(DownloadFileBean bean);
}
