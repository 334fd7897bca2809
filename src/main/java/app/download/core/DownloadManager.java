/*
 * Process-wide hub for download state: it forwards persistence calls for DownloadFileBean records
 * to DownloadDao using the stored Application, keeps an in-memory list of URLs, and fans out each
 * DownloadListener callback to listeners registered under the bean's URL. The single instance is
 * created lazily by getInstance, whose constructor calls init, which schedules restoreDownloads
 * one second later on the cached executor. Each callback captures its own Method through an
 * anonymous class and hands it, with the bean, to recordCall and dispatchToListeners, so one
 * dispatch path serves all nine events.
 */
package app.download.core;

import android.app.Application;
import android.text.TextUtils;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.network.download.DownloadFileBean;

import app.listener.registry.ListenerRegistry;
import app.storage.dao.DownloadDao;
import app.util.ExecutorManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager extends ListenerRegistry<DownloadListener> implements DownloadListener {
    /**
     * URLs in insertion order; addUrl skips duplicates, so the single removal in removeUrl clears
     * a URL completely.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * manager.
     */
    private static volatile DownloadManager instance;
    private Application application = null;

    private DownloadManager() {
        init(DalberaApplication.instance);
    }


    public static DownloadManager getInstance() {
        // The unsynchronized first check avoids locking once the instance exists; the second
        // check, under the class lock, stops two racing threads from both constructing one.
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    public void addUrl(String url) {
        if (!urls.contains(url)) {
            urls.add(url);
        }
    }

    /**
     * Deletes the stored record for this URL.
     */
    public void deleteDownload(String downloadUrl) {
        DownloadDao.deleteByUrl(application, downloadUrl);
    }

    public int getUrlCount() {
        return urls.size();
    }

    public void init(Application application) {
        this.application = application;
        // Restore runs on a background thread after a one-second sleep, so construction returns at
        // once, and the application field is already set for any DAO call made in the meantime.
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt only prints the trace; restoreDownloads still runs.
                    e.printStackTrace();
                }
                restoreDownloads();
            }
        });
    }

    public boolean hasUrls() {
        return !urls.isEmpty();
    }

    public boolean containsUrl(String url) {
        return urls.contains(url);
    }

    /**
     * Marks stored running or waiting downloads as paused through the DAO.
     */
    public void restoreDownloads() {
        DownloadDao.markRunningAsPaused(application);
    }

    public void markDownloadPaused(String url) {
        DownloadDao.markRunningAsPausedByUrl(application, url);
    }

    public List<DownloadFileBean> getFailedDownloads() {
        return DownloadDao.getByStatus(application, DownloadFileBean.TYPE_DOWN_FAIL);
    }

    public DownloadFileBean saveDownload(DownloadFileBean downloadFileBean) {
        return DownloadDao.refreshBean(application, downloadFileBean);
    }

    @Override
    public void onDownloadCanceled(DownloadFileBean downloadFileBean) {

        // Resolves to onDownloadCanceled itself; every callback below repeats this pattern, so the
        // Method handed to recordCall and dispatchToListeners names the event being delivered.
        Method method = new Object() {
        }.getClass().getEnclosingMethod();
        recordCall(method, downloadFileBean);
        // Dispatch is keyed by the bean's url, the same key registerListener stores listeners
        // under; a null bean fails here with a NullPointerException.
        dispatchToListeners(downloadFileBean.url, method, downloadFileBean);
    }

    @Override
    public void onDownloadEnd(DownloadFileBean downloadFileBean) {
        Method method = new Object() {
        }.getClass().getEnclosingMethod();
        recordCall(method, downloadFileBean);
        dispatchToListeners(downloadFileBean.url, method, downloadFileBean);
    }

    @Override
    public void onDownloadFailed(DownloadFileBean downloadFileBean) {

        Method method = new Object() {
        }.getClass().getEnclosingMethod();
        recordCall(method, downloadFileBean);
        dispatchToListeners(downloadFileBean.url, method, downloadFileBean);
    }

    @Override
    public void onDownloadIde(DownloadFileBean downloadFileBean) {

        Method method = new Object() {
        }.getClass().getEnclosingMethod();
        recordCall(method, downloadFileBean);
        dispatchToListeners(downloadFileBean.url, method, downloadFileBean);
    }

    @Override
    public void onDownloadOpen(DownloadFileBean downloadFileBean) {

        Method method = new Object() {
        }.getClass().getEnclosingMethod();
        recordCall(method, downloadFileBean);
        dispatchToListeners(downloadFileBean.url, method, downloadFileBean);
    }

    @Override
    public void onDownloadPaused(DownloadFileBean downloadFileBean) {
        Method method = new Object() {
        }.getClass().getEnclosingMethod();

        recordCall(method, downloadFileBean);
        dispatchToListeners(downloadFileBean.url, method, downloadFileBean);
    }

    @Override
    public void onDownloadProgress(DownloadFileBean downloadFileBean) {

        Method method = new Object() {
        }.getClass().getEnclosingMethod();
        recordCall(method, downloadFileBean);
        dispatchToListeners(downloadFileBean.url, method, downloadFileBean);
    }

    @Override
    public void onDownloadStart(DownloadFileBean downloadFileBean) {
        Method method = new Object() {
        }.getClass().getEnclosingMethod();
        recordCall(method, downloadFileBean);
        dispatchToListeners(downloadFileBean.url, method, downloadFileBean);

    }

    @Override
    public void onDownloadWait(DownloadFileBean downloadFileBean) {
        Method method = new Object() {
        }.getClass().getEnclosingMethod();
        recordCall(method, downloadFileBean);
        dispatchToListeners(downloadFileBean.url, method, downloadFileBean);
    }

    /**
     * Reads the stored record for url; lookups go to DownloadDao, not to the in-memory urls list.
     */
    public DownloadFileBean getDownload(String url) {
        return DownloadDao.getByUrl(application, url);
    }

    public List<DownloadFileBean> getFinishedDownloads() {
        return DownloadDao.getCompletedList(application);
    }

    public List<DownloadFileBean> getRunningDownloads() {
        return DownloadDao.getUncompletedList(application);
    }

    public void removeUrl(String url) {
        urls.remove(url);
    }


    /**
     * Listeners for a null bean or a null or empty url are dropped silently, since
     * TextUtils.isEmpty covers both cases.
     */
    public void registerListener(DownloadFileBean bean, DownloadListener listener) {
        if (bean != null && !TextUtils.isEmpty(bean.url)) {
            addForKey(bean.url, listener);
        }
    }

    /**
     * Inserts the bean through the DAO.
     */
    public void insertDownload(DownloadFileBean downloadFileBean) {
        DownloadDao.insertDownload(application, downloadFileBean);
    }


}
