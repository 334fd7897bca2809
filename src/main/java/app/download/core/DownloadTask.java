/*
 * Downloads one file over HTTP into the bean's save path and resumes from the bytes already on
 * disk. It reports each stage through a DownloadListener and saves the bean with DownloadManager.
 * The constructor resets an empty or finished download and marks it waiting. execute then runs
 * download(true), which checks free space, sends a ranged GET and streams the body into a
 * RandomAccessFile. pause and cancel only change the state field, which the read loop checks
 * around each read. The loop's exit sets the result to paused, canceled or success. On any thrown
 * error, download calls itself again, at most 10 s apart, for up to 50 s after the first retry. It
 * only does so when the wifi rule allows; otherwise the bean is marked failed.
 */
package app.download.core;

import android.content.Context;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import app.analytics.SettingConfigHelper;
import app.support2.StorageInfo;
import app.helper.NetworkMonitor;
import app.misc.DownloadReporter;
import app.net.download.DownloadErrorRequest;
import app.util.Logger2;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.UUID;

public class DownloadTask extends DownloadTask2 {


    /**
     * STATE_RUNNING is the starting value, and nothing shown ever sets it again. Once pause or
     * cancel runs, the guarded notify methods and the read loop stop for good.
     */
    private final static int STATE_RUNNING = 1;
    private final static int STATE_PAUSED = 2;
    private final static int STATE_CANCELED = 3;
    private final static int CONNECT_TIMEOUT_MS = 60000;

    /**
     * The least time between the starts of two retries after the first one, which runs at once.
     */
    private final static int RETRY_DELAY_MS = 10000;

    /**
     * Time of the first retry. It is set once, and retries stop when more than 50 s have passed
     * since it.
     */
    private long lastRetryTime = 0;
    /**
     * Start time of the latest retry. It is used to space retries RETRY_DELAY_MS apart.
     */
    private long lastRetryWaitStart = 0;
    private int state = STATE_RUNNING;
    private DownloadFileBean downloadFileBean;
    private Context context;
    public DownloadListener listener;

    /**
     * The listener is stored before notifyWait runs, so the wait event reaches it. The bean field
     * is only assigned after that call.
     */
    public DownloadTask(Context context, DownloadFileBean downloadFileBean, DownloadListener listener) {
        this.context = context;
        this.listener = listener;

        // Both an empty file and a completed one start over from zero. For example, with a total
        // of 100 MB, 0 bytes or 100 bytes-equal-to-total both reset the count and delete the file.
        if (downloadFileBean.currentBytes == 0 || downloadFileBean.currentBytes == downloadFileBean.getTotalBytes()) {
            downloadFileBean.currentBytes = 0;
            File file = new File(downloadFileBean.savePath);
            file.delete();
        }

        downloadFileBean.status = DownloadFileBean.TYPE_DOWN_WAIT;
        DownloadManager.getInstance().insertDownload(downloadFileBean);
        notifyWait(downloadFileBean);
        this.downloadFileBean = downloadFileBean;
    }

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public boolean execute() throws Exception {
        download(true);
        return false;
    }

    /**
     * Only sets a flag. The loop stops after its current read finishes, and download then sends
     * the cancel event.
     */
    public void cancel() {
        this.state = STATE_CANCELED;
    }

    private boolean isRunning() {
        return STATE_RUNNING == state;
    }

    private void notifyEnd(DownloadFileBean data) {
        // After pause or cancel this returns without saving or notifying, so late events are
        // dropped. The same guard is used by failed, progress, start and wait.
        if (!isRunning()) {
            return;
        }
        DownloadManager.getInstance().insertDownload(data);
        if (listener != null) {
            listener.onDownloadEnd(data);
        }
    }

    private void notifyFailed(DownloadFileBean data) {
        if (!isRunning()) {
            return;
        }
        DownloadManager.getInstance().insertDownload(data);
        if (listener != null) {
            listener.onDownloadFailed(data);
        }
    }

    private void notifyProgress(DownloadFileBean data) {
        if (!isRunning()) {

            return;
        }
        DownloadManager.getInstance().insertDownload(data);
        if (listener != null) {
            listener.onDownloadProgress(data);
        }
    }

    private void notifyStart(DownloadFileBean data) {
        if (!isRunning()) {
            return;
        }
        DownloadManager.getInstance().insertDownload(data);
        if (listener != null) {
            listener.onDownloadStart(data);
        }
    }

    /**
     * Unlike the other guarded notify methods, this one does not save the bean, because the
     * constructor saves it just before.
     */
    private void notifyWait(DownloadFileBean data) {
        if (!isRunning()) {
            return;
        }
        if (listener != null) {
            listener.onDownloadWait(data);
        }
    }

    /**
     * Reports the bean's game and version ids to the server. Any exception, including one raised
     * while building the request, is printed and swallowed, so the download result is not
     * affected.
     */
    public void reportError() {
        try {
            DownloadErrorRequest request = new DownloadErrorRequest();
            request.setGameId(downloadFileBean.gameId).setVersionId(downloadFileBean.ext.versionId).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * isFirst is true only for the call from execute. Retries pass false, which adds first=0 to
     * the URL. When this method returns, it returns false on every path, including the recursive
     * ones.
     */
    public boolean download(boolean isFirst) throws Exception {

        if (!isRunning()) {
            return false;
        }

        Logger2.infoChunked("dddd", "mDownloadFileBean name :" + downloadFileBean.apkName);
        Logger2.infoChunked("dddd", "mDownloadFileBean name :" + downloadFileBean.pkgName);
        Logger2.infoChunked("dddd", "mDownloadFileBean name :" + downloadFileBean.versionCode);


        URL url = null;

        // A bean already marked successful is reset to waiting and its file deleted, so running it
        // again fetches the whole file.
        if (downloadFileBean.status == DownloadFileBean.TYPE_DOWN_SUCCESS) {
            downloadFileBean.currentBytes = 0;
            downloadFileBean.status = DownloadFileBean.TYPE_DOWN_WAIT;
            File file = new File(downloadFileBean.savePath);
            file.delete();
        }

        File f = new File(downloadFileBean.savePath);
        InputStream inputStream = null;
        RandomAccessFile raf = null;
        Throwable error = null;
        try {
            if (!f.exists()) {
                downloadFileBean.currentBytes = 0;
            }
            // The file length is the resume offset. File.length() gives 0 for a missing file, so a
            // missing file starts from zero.
            downloadFileBean.currentBytes = f.length();//已下载文件的全长度
            // A file at or past the total is treated as stale and restarted. With a total of 0
            // this check always holds, so the file is always restarted.
            if (downloadFileBean.currentBytes >= downloadFileBean.getTotalBytes()) {
                //已经下载完，重新下载
                f.delete();
                downloadFileBean.currentBytes = 0;
            }

            // Creates the save folder if needed. The mkdirs result is not checked; a failure
            // surfaces later when the file is opened.
            f.getParentFile().mkdirs();

            /****************************
             * 在此做容量检测,在网络检测之前进行通知,进行容量不足提示
             ****************************/

            long needSize = StorageInfo.getAvailableStorageBytes(context);

            // needSize is the free space, and the download fails when it is no larger than the
            // bytes still missing. For example, a 500 MB total with 200 MB on disk needs 300 MB,
            // so exactly 300 MB free fails.
            if (needSize <= downloadFileBean.getTotalBytes() - downloadFileBean.currentBytes) {
                downloadFileBean.status = DownloadFileBean.TYPE_DOWN_FAIL;
                downloadFileBean.errorMsg = LibApplication.instance.getResources().getString(R.string.playmods_text_space_not_enough);
                notifyFailed(downloadFileBean);
                return false;
            }

            // startTime is only set on a fresh start, so a resumed download keeps its first start
            // time.
            if (downloadFileBean.currentBytes == 0) {
                downloadFileBean.startTime = System.currentTimeMillis();
            }

            //step 2，打开连接
            String downLoadId = UUID.randomUUID().toString();
            // Each attempt gets a new UUID, which is also registered with DownloadReporter under
            // the bean URL. Only spaces are encoded before the URL is built.
            if (isFirst) {
                url = new URL(downloadFileBean.url.replaceAll(" ", "%20") + "?downloadId=" + downLoadId);
            } else {
                url = new URL(downloadFileBean.url.replaceAll(" ", "%20") + "?first=0&downloadId=" + downLoadId);
            }
            //将下载ID加入下载管理器
            DownloadReporter.getInstance().putDownloadId(downloadFileBean.url, downLoadId);

            Logger2.debugWithTag("download", "download apk url: " + url);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // setFollowRedirects is static, so it applies to every HttpURLConnection in the
            // process, not just this one.
            HttpURLConnection.setFollowRedirects(true);

            // A stall of more than 12 s between reads raises SocketTimeoutException. That lands in
            // the catch below and counts as a reportable error.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(12000);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
            conn.setRequestProperty("Accept-Language", "zh-CN");
            conn.setRequestProperty("Referer", downloadFileBean.url);

            conn.setRequestProperty("Charset", "UTF-8");
            //step 3，设置下载的区间
            conn.setRequestProperty("Range", "bytes=" + downloadFileBean.currentBytes + "-");
            conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
            conn.setRequestProperty("Connection", "Keep-Alive");

            // These headers are set last, and setRequestProperty replaces earlier values, so a
            // config key with the same name overrides the fixed headers above.
            Map<String, String> map = DalberaApplication.instance2.getConfigMap();
            for (String key : map.keySet()) {
                conn.setRequestProperty(key, map.get(key));
            }

            //step 4 ,开始下载
            notifyStart(downloadFileBean);

            // For an error status, getInputStream throws, so the failure goes through the retry
            // path below.
            inputStream = conn.getInputStream();
            byte[] buffer = new byte[1024 * 1024];
            int length;
            // Mode "rw" creates the file if missing and keeps existing bytes, which is what allows
            // resuming at the offset.
            raf = new RandomAccessFile(f, "rw");
            // Writes continue from the resume offset. If the server ignored the range and sent the
            // full file, the file is truncated and written from zero.
            if (downloadFileBean.currentBytes > 0 && conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                downloadFileBean.currentBytes = 0;
                raf.setLength(0);
            }
            // After a full-file reset this is 0; otherwise writing continues at the end of the
            // partial file.
            raf.seek(downloadFileBean.currentBytes);
            downloadFileBean.status = DownloadFileBean.TYPE_DOWN_RUNNING;
            long time = 0;
            long current = System.currentTimeMillis();
            //记录增加的值
            long size = 0;
            // 上次计算速度的时间
            long lastSpeedTime = 0;
            // isRunning is checked again after each read. A chunk read while pause or cancel was
            // set is dropped, so currentBytes keeps matching the file.
            while (isRunning() && (length = inputStream.read(buffer, 0, buffer.length)) != -1) {
                if (!isRunning()) {
                    break;
                }
                raf.write(buffer, 0, length);
                downloadFileBean.currentBytes += length;
                size += length;

                time = System.currentTimeMillis();
                // speed holds the bytes counted since the last sample, about one second's worth.
                // Since lastSpeedTime starts at 0, the first chunk sets it at once. For example, 3
                // MB read over 1.1 s gives a speed of 3 MB.
                if (System.currentTimeMillis() - lastSpeedTime > 1000) {
                    downloadFileBean.speed = size;

                    lastSpeedTime = time;
                    size = 0;
                }
                // 满足时间，才更新进度
                if (time - current >= 750) {

                    // current starts when the loop begins, so the first progress event comes after
                    // at least 750 ms and later ones at least 750 ms apart.
                    notifyProgress(downloadFileBean);
                    current = time;
                }

            }
            // The state at loop exit decides the outcome. A stream that ends while still running
            // counts as success.
            if (STATE_PAUSED == state) {
                // 如果主动暂停，则更新状态，并通知暂停事件
                downloadFileBean.speed = 0;
                downloadFileBean.status = DownloadFileBean.TYPE_DOWN_PAUSE;
                notifyPaused(downloadFileBean);
            } else if (STATE_CANCELED == state) {
                // 如果主动取消，则更新状态，并通知取消事件
                downloadFileBean.status = DownloadFileBean.TYPE_DOWN_CANCEL;
                notifyCanceled(downloadFileBean);
            } else if (STATE_RUNNING == state) {
                // 否则，为自然结束，更新状态，并通知结束事件
                downloadFileBean.completeTime = System.currentTimeMillis();
                downloadFileBean.status = DownloadFileBean.TYPE_DOWN_SUCCESS;
                notifyEnd(downloadFileBean);
                // A size mismatch only sends an error report. The bean stays marked successful.
                if (downloadFileBean.getTotalBytes() != f.length()) {
                    reportError();
                }

            }
            // These closes run only on the normal path. The catch closes the streams when an
            // exception is thrown.
            raf.close();
            inputStream.close();
            return false;
        } catch (Throwable e) {
            // The error is kept so that the report check below can look at its type. The catch
            // does not return, so control falls through to the retry logic.
            error = e;
            e.printStackTrace();
            try {
                if (raf != null) {
                    raf.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception closeError) {
                closeError.printStackTrace();
            }
        }

        // Reaching this line means the try block threw.
        Logger2.infoChunked("dddd", "网络异常");

        // Retries are allowed when the wifi-only setting is off, or when it is on and wifi is
        // available.
        if (!SettingConfigHelper.getInstance().getConfig().downByWifi || NetworkMonitor.getInstance().isWifiAvailable(context)) {
            Logger2.infoChunked("dddd", "wifi 可用");

            long currentTime = System.currentTimeMillis();
            // The first failure retries immediately and starts both retry clocks.
            if (lastRetryTime == 0) {

                lastRetryTime = currentTime;
                lastRetryWaitStart = currentTime;
                return download(false);
            }
            // Trace: the first retry starts at 0 s and fails at 3 s. diffTime is 3000 ms, so the
            // code sleeps 7000 ms and retries at 10 s. This continues until 50 s past the first
            // retry.
            if (currentTime - lastRetryTime <= 50 * 1000) {
                long diffTime = currentTime - lastRetryWaitStart;
                if (diffTime < RETRY_DELAY_MS) {
                    // This blocks the calling thread. An interruption is thrown out of download.
                    Thread.sleep(RETRY_DELAY_MS - diffTime);
                }
                lastRetryWaitStart = System.currentTimeMillis();
                return download(false);
            }
        }


        // Only timeout, connection-refused and unknown-host errors send a report; other errors
        // just fail.
        if (error instanceof SocketTimeoutException || (error instanceof ConnectException) || (error instanceof UnknownHostException)) {
            reportError();
        }

        Logger2.infoChunked("dddd", "网络异常，暂停下载");

        // The final failure clears speed and sets a network error message before notifying.
        downloadFileBean.speed = 0;
        downloadFileBean.status = DownloadFileBean.TYPE_DOWN_FAIL;
        downloadFileBean.errorMsg = LibApplication.instance.getResources().getString(R.string.playmods_text_network_anomaly);
        notifyFailed(downloadFileBean);
        return false;
    }

    /**
     * No running guard is used here, since the state is CANCELED when this is called. The bean is
     * not saved through DownloadManager here.
     */
    public void notifyCanceled(DownloadFileBean downloadData) {
        if (listener != null) {
            listener.onDownloadCanceled(downloadData);
        }
    }

    /**
     * Saves the bean before notifying. No running guard is used, since the state is already
     * PAUSED.
     */
    public void notifyPaused(DownloadFileBean downloadData) {
        DownloadManager.getInstance().insertDownload(downloadData);
        if (listener != null) {
            listener.onDownloadPaused(downloadData);
        }
    }

    /**
     * Like cancel, this only sets the flag that the read loop checks.
     */
    public void pause() {
        this.state = STATE_PAUSED;
    }

}
