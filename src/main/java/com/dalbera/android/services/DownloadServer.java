/*
 * Runs downloads inside a started service. Callers use the static send and start helpers, which
 * pack a command into a startService intent; onStart dispatches on the ACTION extra, and an intent
 * without one starts the download serialized in the data extra. Tasks are kept in a map keyed by
 * url and enqueued on DownloadThreadPool, so a url has at most one tracked task. Every task
 * reports to one listener, which forwards each state except idle to DownloadReceiver as a
 * broadcast and posts a notice. onCreate must run first, because it sets the context and notifier
 * the listener uses.
 */
package com.dalbera.android.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.android.receiver.DownloadReceiver;
import com.dalbera.lib.app.LibApplication;

import app.activity.launch.ActivityLauncher;
import app.download.core.DownloadListener;
import app.download.core.DownloadManager;
import app.download.core.DownloadTask;
import app.download.core.DownloadThreadPool;
import app.download.core.OnDownloadListener;
import app.misc.DownloadReporter;
import app.notice.DownloadNotifier;
import app.network.JsonParser;
import app.util.ExecutorManager;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadServer extends Service {

    public static final String SERVICE_TAG = "DownloadServer";
    /**
     * Extra key carrying the url for the pause-item and cancel-item commands.
     */
    public  static final String URL_KEY = "url";

    /**
     * Command values placed under ACTION_KEY; an intent carrying none of them is treated as a
     * start request.
     */
    public static final String PAUSE_ALL_ACTION = "ACTION_PAUSE_ALL";
    public static final String DEL_ALL_ACTION = "ACTION_DEL_ALL";
    public static final String PAUSE_ITEM_ACTION = "ACTION_PAUSE_ITEM";
    public static final String CANCEL_ITEM_ACTION = "ACTION_CANCEL_ITEM";
    public static final String ACTION_KEY = "ACTION";
    private Context context;
    private DownloadNotifier notifier;
    /**
     * Tasks known to this service, keyed by url. An entry lives from addTask until the task fails
     * or ends, or is paused, cancelled or deleted through this service.
     */
    private ConcurrentHashMap<String, DownloadTask> tasks = new ConcurrentHashMap<String, DownloadTask>();

    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        // The service is only started through startService; binding returns no interface.
        return null;
    }

    private DownloadListener listener = new DownloadListener()
    {

        @Override
        public void onDownloadStart(DownloadFileBean fileBean)
        {
            DownloadReceiver.sendDownloadBroadcast(context, fileBean);
            showNotice(fileBean);
        }

        @Override
        public void onDownloadProgress(DownloadFileBean fileBean)
        {
            DownloadReceiver.sendDownloadBroadcast(context, fileBean);
            showNotice(fileBean);
        }

        @Override
        public void onDownloadIde(DownloadFileBean fileBean)
        {
            //don't send this message to ui
        }

        @Override
        public void onDownloadWait(DownloadFileBean fileBean)
        {
            DownloadReceiver.sendDownloadBroadcast(context, fileBean);
            showNotice(fileBean);
        }

        @Override
        public void onDownloadFailed(DownloadFileBean fileBean)
        {
            // Failed and ended tasks leave the map first, so a later startDownload for the same
            // url is enqueued again instead of being skipped by addTask.
            removeTask(fileBean.url);
            DownloadReceiver.sendDownloadBroadcast(context, fileBean);
            showNotice(fileBean);
        }

        @Override
        public void onDownloadPaused(DownloadFileBean fileBean)
        {
            DownloadReceiver.sendDownloadBroadcast(context, fileBean);
            showNotice(fileBean);
        }

        @Override
        public void onDownloadCanceled(DownloadFileBean fileBean)
        {
            DownloadReceiver.sendDownloadBroadcast(context, fileBean);
            showNotice(fileBean);
        }

        @Override
        public void onDownloadEnd(DownloadFileBean fileBean)
        {
            // Same map removal as on failure, for the same reason.
            removeTask(fileBean.url);
            DownloadReceiver.sendDownloadBroadcast(context, fileBean);
            showNotice(fileBean);
        }

        @Override
        public void onDownloadOpen(DownloadFileBean fileBean)
        {
            DownloadReceiver.sendDownloadBroadcast(context, fileBean);
            showNotice(fileBean);
        }
    };

    @Override
    public void onCreate()
    {
        super.onCreate();
        context = this;
        // The notifier is built once per service instance and is used only on the main thread,
        // through showNotice.
        notifier = new DownloadNotifier(this);
    }

    /**
     * The download's notice (progress, or its end) is posted on the main thread, away from the
     * download's own thread.
     */
    private void showNotice(final DownloadFileBean fileBean)
    {
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                notifier.handleDownload(fileBean);
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // The default implementation forwards to onStart, where the commands are actually handled.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId)
    {
        super.onStart(intent, startId);
        // A restarted service can receive a null intent, which is ignored here.
        if(intent != null) {

            String action = intent.getStringExtra(ACTION_KEY);
            if(PAUSE_ALL_ACTION.equals(action))
            {
                pauseAll();
            }
            else if(DEL_ALL_ACTION.equals(action))
            {
                OnDownloadListener onDownloadListener = null;
                if(intent.getExtras() != null)
                {
                    // The caller's listener arrives as a binder in the extras and is wrapped as an
                    // AIDL proxy. Without a binder it stays null, and its later onUpdate call
                    // fails inside a try.
                    IBinder binder = ActivityLauncher.getBinder(intent.getExtras());
                    if(binder != null)
                    {
                        onDownloadListener = OnDownloadListener.Stub.asInterface(binder);
                    }
                }
                deleteAllTasks(onDownloadListener);
            }
            else if(PAUSE_ITEM_ACTION.equals(action))
            {
                pauseTask(intent.getStringExtra(URL_KEY));
            }
            else if(CANCEL_ITEM_ACTION.equals(action))
            {
                cancelTask(intent.getStringExtra(URL_KEY));
            }
            else
            {
                // No command means a start request: the data extra holds a JSON bean from
                // startDownload, and a missing or bad payload is silently dropped.
                String data = null;
                try
                {
                    data = intent.getStringExtra("playmods_data");
                    DownloadFileBean fileBean = JsonParser.getInstance().fromJson(data, DownloadFileBean.class);
                    addTask(DownloadServer.this, fileBean);
                }
                catch (Exception eee)
                {
                }
            }

        }
    }

    /**
     * A url already in the map keeps its running task and the new bean is ignored, so starting a
     * running download a second time has no effect.
     */
    private synchronized void addTask(final Context context, final DownloadFileBean fileBean)
    {
        String url = fileBean.url;
        if(!tasks.containsKey(url))
        {
            DownloadTask task = new DownloadTask(context, fileBean, listener);
            DownloadThreadPool.getInstance().enqueue(task);
            tasks.put(url, task);
        }
    }

    private synchronized void removeTask(String url)
    {
        tasks.remove(url);
    }

    public static void sendPauseAll(Context context)
    {
        Intent intent = new Intent(context, DownloadServer.class);
        intent.putExtra(ACTION_KEY, PAUSE_ALL_ACTION);
        context.startService(intent);
    }

    /**
     * The listener's binder rides in the intent so that onStart can call onUpdate on it once every
     * task is gone. A null listener throws here.
     */
    public static void sendDeleteAll(Context context, OnDownloadListener onDownloadListener)
    {
        Intent intent = new Intent(context, DownloadServer.class);
        intent.putExtra(ACTION_KEY, DEL_ALL_ACTION);
        ActivityLauncher.putBinder(intent, onDownloadListener.asBinder());
        context.startService(intent);
    }

    public static void sendPauseItem(Context context, String url)
    {
        Intent intent = new Intent(context, DownloadServer.class);
        intent.putExtra(ACTION_KEY, PAUSE_ITEM_ACTION);
        intent.putExtra(URL_KEY, url);
        context.startService(intent);
    }

    public static void sendCancelItem(Context context, String url)
    {
        Intent intent = new Intent(context, DownloadServer.class);
        intent.putExtra(ACTION_KEY, CANCEL_ITEM_ACTION);
        intent.putExtra(URL_KEY, url);
        context.startService(intent);
    }

    private synchronized void pauseAll()
    {
        if(tasks != null) {
            // Pauses every tracked task; pauseTask removes each url from the tasks map.
            for (String url : tasks.keySet()) {
                // Removing entries inside this loop is allowed, because ConcurrentHashMap key-set
                // iterators are weakly consistent and never throw ConcurrentModificationException.
                pauseTask(url);
            }
        }
    }

    private void deleteAllTasks(final OnDownloadListener onDownloadListener)
    {
        if(tasks == null)
        {
            try
            {
                onDownloadListener.onUpdate();
            }
            catch (Exception eeee)
            {
            }
            return;
        }
        // Removal and cancelling run on a cached executor thread, so onStart returns at once and
        // the caller learns of completion only through onUpdate.
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                synchronized (DownloadServer.class)
                {
                    Iterator<String> iterator = tasks.keySet().iterator();
                    while (iterator.hasNext())
                    {
                        String url = iterator.next();
                        DownloadTask task = tasks.remove(url);
                        DownloadThreadPool.getInstance().dequeue(task);
                        if(task != null) {
                            // The listener is cleared before cancel, so deleted tasks send no
                            // cancel broadcast or notice; the caller's single onUpdate stands in
                            // for them.
                            task.listener = null;
                            task.cancel();
                        }
                    }
                    try
                    {
                        onDownloadListener.onUpdate();
                    }
                    catch (Exception eeee)
                    {
                    }
                }
            }
        });

    }

    private synchronized void pauseTask(String url) {
        try {
            // Removing the entry from the map lets a later startDownload of this url create a
            // fresh task.
            DownloadTask task = tasks.remove(url);
            DownloadThreadPool.getInstance().dequeue(task);
            if (task != null) {
                task.pause();
            }
            DownloadFileBean downloadFileBean = DownloadManager.getInstance().getDownload(url);
            if (downloadFileBean != null && !TextUtils.isEmpty(downloadFileBean.url))
            {
                // Marks the stored bean paused and reports it even when no running task
                // existed, so the UI stays consistent.
                downloadFileBean.status = DownloadFileBean.TYPE_DOWN_PAUSE;
                DownloadManager.getInstance().insertDownload(downloadFileBean);
                listener.onDownloadPaused(downloadFileBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized void cancelTask(String url)
    {
        try {
            DownloadTask task = tasks.remove(url);
            DownloadThreadPool.getInstance().dequeue(task);
            if (task != null) {
                // The listener is cleared first so the task reports nothing itself; the only
                // cancel report comes at the end of this method, with the reset bean.
                task.listener = null;
                task.cancel();
            }
            // Fetched before deleteDownload so the reporter and the final report receive the
            // stored record. It may be null if the url was never stored, and the reporter gets it
            // as is.
            DownloadFileBean downloadFileBean = DownloadManager.getInstance().getDownload(url);
            DownloadReporter.getInstance().onDownloadCancel(downloadFileBean);
            DownloadManager.getInstance().deleteDownload(url);
            if (downloadFileBean != null)
            {
                downloadFileBean.status = DownloadFileBean.TYPE_DOWN_CANCEL;
                // Progress is reset and any file at the save path removed, so the reported bean
                // shows no bytes done.
                downloadFileBean.currentBytes = 0;
                if(!TextUtils.isEmpty(downloadFileBean.savePath))
                {
                    new File(downloadFileBean.savePath).delete();
                }
                listener.onDownloadCanceled(downloadFileBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends no ACTION extra, so onStart takes its start branch and calls addTask with the bean
     * parsed back from JSON. Serialization or start failures are printed.
     */
    public static void startDownload(Context context, final DownloadFileBean fileBean)
    {
        try
        {
            Intent intent = new Intent(context, DownloadServer.class);
            intent.putExtra("playmods_data", JsonParser.getInstance().toJson(fileBean));
            context.startService(intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


}
