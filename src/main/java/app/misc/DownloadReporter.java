/*
 * Reports download cancel, complete and pause events to the server through
 * DownloadCompleteRequest, keyed by a download ID that callers must first register for each URL
 * with putDownloadId. onDownloadStart keeps the bean under its ID with a fresh startTime, so later
 * events report bytes and time measured from that start instead of from the download's own fields.
 * Extra maps stop duplicate reports: a pause report silences a later cancel for the same URL, and
 * each ID reports pause and completion at most once. The four event handlers catch and print any
 * exception instead of throwing.
 */
package app.misc;

import android.text.TextUtils;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.app.LibApplication;

import app.net.download.DownloadCompleteRequest;
import app.util.Logger2;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载上报程序
 */
public class DownloadReporter {

    /**
     * Request status codes are passed separately via setStatus: 1 for complete, 2 for cancel, 3
     * for pause.
     */
    public static final int TYPE_COMPLETE = 1;
    public static final int TYPE_CANCEL = 2;
    public static final int TYPE_PAUSE = 3;

    // 下载ID的键值对关联
    private Map<String, String> urlToDownloadId = new HashMap<>();

    // 下载暂停的中记录下载ID
    private Map<String, Boolean> pausedIds = new HashMap<>();

    // 记录开始下载的时候的数据
    private Map<String, DownloadFileBean> downloadBeans = new HashMap<>();

    // 记录已上报暂停的链接，取消时不再上报
    private Map<String, Boolean> canceledUrls = new HashMap<>();

    // 记录已上报完成的下载ID
    private Map<String, Boolean> completedIds = new HashMap<>();

    private static volatile DownloadReporter instance;

    private DownloadReporter() {

    }

    public static DownloadReporter getInstance() {
        if (instance == null) {
            synchronized (DownloadReporter.class) {
                instance = new DownloadReporter();
            }
        }
        return instance;
    }

    public String getDownloadId(String url) {
        return urlToDownloadId.get(url);
    }

    public void putDownloadId(String url, String downloadId) {
        urlToDownloadId.put(url, downloadId);

        Logger2.debugWithTag("", "put downloadId key=" + url + ", value=" + downloadId);
    }

    /**
     * Does nothing unless an ID is registered for bean.url; only the first start per ID is stored,
     * and only that first start clears the URL's cancel suppression, since later starts return
     * before reaching that step.
     */
    public void onDownloadStart(DownloadFileBean bean) {
        try {
            String downloadId = urlToDownloadId.get(bean.url);
            if (TextUtils.isEmpty(downloadId)) {
                return;
            }

            // 同一个使用downloadId开始下载，就不进行后续动作
            if (downloadBeans.get(downloadId) != null) {
                return;
            }

            bean.startTime = System.currentTimeMillis();
            downloadBeans.put(downloadId, bean);

            canceledUrls.remove(bean.url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载取消上报到服务
     *
     * @param bean 下载数据内容
     */
    public void onDownloadCancel(DownloadFileBean bean) {
        try {
            // Skipped when a pause was already reported for this URL and no first start for its ID
            // has cleared the mark since.
            if (Boolean.TRUE.equals(canceledUrls.get(bean.url))) {
                return;
            }

            String downloadId = urlToDownloadId.get(bean.url);
            if (TextUtils.isEmpty(downloadId)) {
                return;
            }

            // 状态128不上报
            if (bean.status == 128) {
                return;
            }

            Logger2.debugWithTag("", "上报下载取消事件: " + bean);

            DownloadFileBean waitBean = downloadBeans.get(downloadId);
            long progress;
            long takeTime;
            if (waitBean != null) {
                // Bytes since the stored start, e.g. 1000 now minus 400 at start gives 600; if
                // nothing moved the stored start's own 400 is sent instead, and time is measured
                // to now.
                progress = bean.currentBytes - waitBean.currentBytes;
                takeTime = System.currentTimeMillis() - waitBean.startTime;
                if (progress == 0) {
                    progress = waitBean.currentBytes;
                }

            } else {
                progress = bean.currentBytes;
                takeTime = System.currentTimeMillis() - bean.startTime;
            }

            // setDownloadId looks the URL up in this same map through the singleton, so it sends
            // the same ID found above.
            new DownloadCompleteRequest()
                    .setVersionId(String.valueOf(bean.ext.versionId)).setType(TYPE_COMPLETE)
                    .setGameId(bean.gameId).setVersionName(bean.versionName)
                    .setNativeStartTime(bean.startTime).setNativeEndTime(bean.completeTime)
                    .setStatus(2).setDownloadId(DownloadReporter.getInstance().getDownloadId(bean.url))
                    .setSize(progress).setTakeTime(takeTime)
                    .withContext(LibApplication.instance)
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载完成上报到服务
     *
     * @param bean 下载数据Bean
     */
    public void onDownloadComplete(DownloadFileBean bean) {
        try {
            long progress;
            long takeTime;
            String downloadId = urlToDownloadId.get(bean.url);
            if (!TextUtils.isEmpty(downloadId)) {
                DownloadFileBean waitBean = downloadBeans.get(downloadId);
                if (waitBean != null) {
                    // Size is total minus the bytes held at the stored start, e.g. 5000 - 1200 =
                    // 3800, and time runs to completeTime rather than to now.
                    progress = bean.getTotalBytes() - waitBean.currentBytes;
                    takeTime = bean.completeTime - waitBean.startTime;
                } else {
                    progress = bean.getTotalBytes();
                    takeTime = bean.completeTime - bean.startTime;
                }
            } else {
                progress = bean.getTotalBytes();
                takeTime = bean.completeTime - bean.startTime;
            }

            // Checked after the size math; a missing ID is a null key in the HashMap, so even
            // downloads with no ID report completion only once.
            if (Boolean.TRUE.equals(completedIds.get(downloadId))) {
                return;
            }

            new DownloadCompleteRequest()
                    .setVersionId(String.valueOf(bean.ext.versionId)).setType(TYPE_COMPLETE)
                    .setGameId(bean.gameId).setVersionName(bean.versionName)
                    .setNativeStartTime(bean.startTime).setNativeEndTime(bean.completeTime)
                    .setStatus(1).setDownloadId(DownloadReporter.getInstance().getDownloadId(bean.url))
                    .setSize(progress).setTakeTime(takeTime)
                    .withContext(LibApplication.instance)
                    .execute();

            completedIds.put(downloadId, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载暂停上报到服务
     *
     * @param bean 下载数据Bean
     */
    public void onDownloadPause(DownloadFileBean bean) {
        try {
            String downloadId = urlToDownloadId.get(bean.url);
            if (TextUtils.isEmpty(downloadId)) {
                return;
            }

            // pausedIds is never cleared here, so each ID reports a pause at most once.
            if (Boolean.TRUE.equals(pausedIds.get(downloadId))) {
                return;
            }

            Logger2.debugWithTag("", "上报下载暂停事件, downloadId=" + downloadId);

            long progress;
            long takeTime;
            if (!TextUtils.isEmpty(downloadId)) {
                DownloadFileBean waitBean = downloadBeans.get(downloadId);

                Logger2.debugWithTag("", "waitBean: " + waitBean);

                if (waitBean != null) {
                    progress = bean.currentBytes - waitBean.currentBytes;
                    takeTime = System.currentTimeMillis() - waitBean.startTime;
                } else {
                    progress = bean.currentBytes;
                    takeTime = System.currentTimeMillis() - bean.startTime;
                }
            } else {
                progress = bean.currentBytes;
                takeTime = System.currentTimeMillis() - bean.startTime;
            }

            new DownloadCompleteRequest()
                    .setVersionId(String.valueOf(bean.ext.versionId)).setType(TYPE_COMPLETE)
                    .setGameId(bean.gameId).setVersionName(bean.versionName)
                    .setNativeStartTime(bean.startTime).setNativeEndTime(bean.completeTime)
                    .setStatus(3).setDownloadId(DownloadReporter.getInstance().getDownloadId(bean.url))
                    .setSize(progress).setTakeTime(takeTime)
                    .withContext(LibApplication.instance)
                    .execute();

            // Marks are set only after execute returns, so a thrown exception leaves both unset;
            // the URL mark silences the next cancel.
            pausedIds.put(downloadId, true);
            canceledUrls.put(bean.url, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
