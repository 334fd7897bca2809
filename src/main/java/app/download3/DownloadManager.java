package app.download3;

import android.content.Context;
import android.content.Intent;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.helper.download.VSDownloadFileBean;
import com.dalbera.plugin.virtual_space.ui.helper.download.VSDownloadReceiver;
import com.dalbera.plugin.virtual_space.ui.helper.download.VSDownloadServer;

import app.download.core.DownloadTask2;
import app.download.task.AppData;
import app.install.helper.VSInstallHelper;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Runs the virtual space's downloads for VSDownloadServer: one task per package on
 * DownloadTaskScheduler, resuming from the bytes already in the file. Every step is broadcast to
 * VSDownloadReceiver (and so to DownloadManager2); a finished file is installed into the virtual
 * space.
 */
public class DownloadManager {

    private static volatile DownloadManager instance;

    private final ConcurrentMap<String, Task> tasks = new ConcurrentHashMap<>();

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    private DownloadManager() {
    }

    /**
     * One command of VSDownloadServer: start, pause or cancel the item in the DATA extra, or pause
     * them all.
     */
    public void onAction(Intent intent) {
        String action = intent.getStringExtra(VSDownloadServer.EXTRA_ACTION);
        VSDownloadFileBean bean = intent.getParcelableExtra(VSDownloadServer.EXTRA_DATA);
        if (VSDownloadServer.ACTION_PAUSE_ALL.equals(action)) {
            for (Task task : tasks.values()) {
                stop(task.bean, Task.PAUSED, VSDownloadReceiver.ACTION_PAUSE);
            }
            return;
        }
        if (bean == null) {
            return;
        }
        if (VSDownloadServer.ACTION_START_ITEM.equals(action)) {
            start(bean);
        } else if (VSDownloadServer.ACTION_PAUSE_ITEM.equals(action)) {
            stop(bean, Task.PAUSED, VSDownloadReceiver.ACTION_PAUSE);
        } else if (VSDownloadServer.ACTION_CANCEL_ITEM.equals(action)) {
            stop(bean, Task.CANCELED, VSDownloadReceiver.ACTION_CANCEL);
            if (bean.file != null) {
                bean.file.delete();
            }
            DownloadDbUtils.deleteByPackage(bean.packageName);
        }
    }

    private synchronized void start(VSDownloadFileBean bean) {
        if (tasks.containsKey(bean.packageName)) {
            return;
        }
        DownloadDbUtils.insert(bean);
        // The stored record gives the file its place (package and version).
        if (bean.file == null) {
            bean.file = DownloadDbUtils.findByPackage(bean.packageName).file;
        }
        Task task = new Task(bean);
        tasks.put(bean.packageName, task);
        broadcast(bean, VSDownloadReceiver.ACTION_WAIT);
        DownloadTaskScheduler.getInstance().enqueue(task);
    }

    private synchronized void stop(VSDownloadFileBean bean, int state, String action) {
        Task task = tasks.remove(bean.packageName);
        if (task != null) {
            DownloadTaskScheduler.getInstance().removeTask(task);
            task.state = state;
            bean = task.bean;
        }
        broadcast(bean, action);
    }

    private synchronized void finish(Task task) {
        tasks.remove(task.bean.packageName, task);
    }

    private static void broadcast(VSDownloadFileBean bean, String action) {
        VSDownloadReceiver.sendDownloadBroadcast(UIApp.getInstance(), bean, action);
    }

    /**
     * Downloads one package's file; pause and cancel only change its state, which the copy loop
     * checks between reads.
     */
    private class Task extends DownloadTask2 {
        static final int RUNNING = 1;
        static final int PAUSED = 2;
        static final int CANCELED = 3;

        final VSDownloadFileBean bean;
        volatile int state = RUNNING;

        Task(VSDownloadFileBean bean) {
            this.bean = bean;
        }

        @Override
        public int getPriority() {
            return 2;
        }

        @Override
        public boolean execute() {
            if (state != RUNNING) {
                return false;
            }
            Context context = UIApp.getInstance();
            File file = bean.file;
            InputStream in = null;
            RandomAccessFile out = null;
            try {
                file.getParentFile().mkdirs();
                long done = file.exists() ? file.length() : 0;
                if (bean.fileSize > 0 && done >= bean.fileSize) {
                    done = 0;
                    file.delete();
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(bean.downloadUrl).openConnection();
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(12000);
                conn.setRequestProperty("Range", "bytes=" + done + "-");
                int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_PARTIAL) {
                    // The server sent the whole file: start it over.
                    done = 0;
                }
                if (bean.fileSize <= 0 && conn.getContentLength() > 0) {
                    bean.fileSize = done + conn.getContentLength();
                }
                in = conn.getInputStream();
                out = new RandomAccessFile(file, "rw");
                out.setLength(done);
                out.seek(done);
                broadcast(bean, VSDownloadReceiver.ACTION_START);
                byte[] buffer = new byte[64 * 1024];
                long lastProgress = 0;
                int length;
                while (state == RUNNING && (length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                    long now = System.currentTimeMillis();
                    if (now - lastProgress >= 500) {
                        lastProgress = now;
                        broadcast(bean, VSDownloadReceiver.ACTION_PROGRESS);
                    }
                }
                out.close();
                in.close();
                if (state != RUNNING) {
                    return false;
                }
                finish(this);
                broadcast(bean, VSDownloadReceiver.ACTION_FINISHED);
                VSInstallHelper.getInstance().install(context, AppData.fromDownloadBean(bean));
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    if (out != null) {
                        out.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception closeError) {
                    closeError.printStackTrace();
                }
                if (state == RUNNING) {
                    finish(this);
                    broadcast(bean, VSDownloadReceiver.ACTION_FAIL);
                }
            }
            return false;
        }
    }
}
