/*
 * Runnable that walks the presenter's unfinished list and, for each entry whose url
 * DownloadManager does not already hold, starts it through DownloadHelper with the presenter's
 * activity; held entries are skipped.
 */
package app.download;

import com.dalbera.android.network.download.DownloadFileBean;

import app.download.core.DownloadHelper;
import app.download.core.DownloadManager;

public class ResumeAllPausedTask implements Runnable {
    public final GameDownloadPresenter presenter;

    public ResumeAllPausedTask(GameDownloadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        for (DownloadFileBean fileBean : presenter.getDownloadingList()) {
            if (DownloadManager.getInstance().containsUrl(fileBean.url)) {
                continue;
            }
            DownloadHelper.getInstance().startDownloadTask(GameDownloadPresenter.activityOfOwner(presenter), fileBean, null, null);
        }
    }
}
