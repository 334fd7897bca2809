/*
 * Reads a download's size from disk on a cached executor thread, has DownloadHelper resolve its
 * status, and delivers that status to a UI callback through a Handler. startDownload sets
 * currentBytes from the file, then hands DownloadHelper a listener whose five overridden events
 * each store the reported bean in downloadBean and post this task to handler. run then executes on
 * the handler's thread and, only when the bean's url matches callback.getDownUrl() ignoring case,
 * dispatches on the bean's status to the matching callback method. setHandler and setCallback must
 * be called before the first result is delivered, because run dereferences callback.
 */
package app.ui.download;

import android.os.Handler;

import com.dalbera.android.network.download.DownloadFileBean;

import app.download.core.DownloadHelper;
import app.download.core.DownloadListener;
import app.download.core.EmptyDownloadListener;
import app.util.ExecutorManager;
import app.ui.helper.HandlerUtils;

import java.io.File;

public class DownloadStatusTask implements Runnable {

    private Handler handler;

    public DownloadFileBean downloadBean;

    private DownloadStatusCallback callback;

    public void startDownload(final DownloadFileBean downloadBean) {
        // Clears any queued post of this task before a new lookup starts.
        HandlerUtils.removeCallback(handler, DownloadStatusTask.this);
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                File file = new File(downloadBean.savePath);
                // A file that does not exist yet gives a length of 0, so currentBytes starts at 0
                // for a fresh download.
                downloadBean.currentBytes = file.length();
                DownloadHelper.updateStatusByVersion(downloadBean, new EmptyDownloadListener() {
                    @Override
                    public void onDownloadIde(DownloadFileBean downloadBean) {
                        // Each event writes the shared downloadBean on the executor thread, and
                        // run reads it later on the handler's thread. If a second event arrives
                        // before the post runs, run sees the later bean.
                        DownloadStatusTask.this.downloadBean = downloadBean;
                        HandlerUtils.post(handler, DownloadStatusTask.this);
                    }

                    @Override
                    public void onDownloadStart(DownloadFileBean downloadBean) {
                        DownloadStatusTask.this.downloadBean = downloadBean;
                        HandlerUtils.post(handler, DownloadStatusTask.this);
                    }

                    @Override
                    public void onDownloadPaused(DownloadFileBean downloadBean) {
                        DownloadStatusTask.this.downloadBean = downloadBean;
                        HandlerUtils.post(handler, DownloadStatusTask.this);
                    }

                    @Override
                    public void onDownloadOpen(DownloadFileBean downloadBean) {
                        DownloadStatusTask.this.downloadBean = downloadBean;
                        HandlerUtils.post(handler, DownloadStatusTask.this);
                    }

                    @Override
                    public void onDownloadWait(DownloadFileBean downloadBean) {
                        DownloadStatusTask.this.downloadBean = downloadBean;
                        HandlerUtils.post(handler, DownloadStatusTask.this);
                    }
                });
            }
        });
    }

    public void setDownloadBean(DownloadFileBean downloadBean) {
        this.downloadBean = downloadBean;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setCallback(DownloadStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Results for a URL other than the callback's are dropped. url must be non-null here.
        if (downloadBean.url.equalsIgnoreCase(callback.getDownUrl())) {
            try {
                // Status 8 goes to onDownloadWait, 4 to onDownloadStart, 16 and 32 to
                // onDownloadPaused, and 129 to onDownloadOpen. Any other value, for example 0,
                // goes to onDownloadIde.
                switch (downloadBean.status) {
                    case 8:
                        callback.onDownloadWait(downloadBean);
                        break;
                    case 4:
                        callback.onDownloadStart(downloadBean);
                        break;
                    case 16:
                    case 32:
                        callback.onDownloadPaused(downloadBean);
                        break;
                    case 129:
                        callback.onDownloadOpen(downloadBean);
                        break;
                    default:
                        callback.onDownloadIde(downloadBean);
                        break;
                }
            } catch (Exception e) {
                // An exception thrown by the callback is printed and swallowed, so it does not
                // propagate onto the handler's thread.
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds the URL that run compares the delivered bean against.
     */
    public interface DownloadStatusCallback extends DownloadListener {
        String getDownUrl();
    }
}
