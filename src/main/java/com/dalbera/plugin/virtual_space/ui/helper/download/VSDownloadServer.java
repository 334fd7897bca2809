/*
 * Funnels download commands through a started Service. Each static helper builds an explicit
 * intent carrying an ACTION_* command and the parcelled VSDownloadFileBean, then starts this
 * service from the UIApp context. onStartCommand hands the whole intent to
 * DownloadManager.onAction. Intents tagged TYPE_LANGUAGE reach the service but are not forwarded.
 */
package com.dalbera.plugin.virtual_space.ui.helper.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.download3.DownloadManager;

public class VSDownloadServer extends Service {
    public static final String ACTION_START_ITEM = "ACTION_START_ITEM";
    public static final String ACTION_PAUSE_ITEM = "ACTION_PAUSE_ITEM";
    public static final String ACTION_CANCEL_ITEM = "ACTION_CANCEL_ITEM";
    /**
     * No helper in this class sends this command.
     */
    public static final String ACTION_PAUSE_ALL = "ACTION_PAUSE_ALL";
    /**
     * The key is "DATA", unlike the "data" key VSDownloadReceiver uses for the same bean.
     */
    public static final String EXTRA_DATA = "DATA";
    public static final String EXTRA_ACTION = "ACTION";
    public static final String TYPE_LANGUAGE = "TYPE_LANGUAGE";
    public static final String EXTRA_TYPE = "TYPE";
    public static final String TAG = "VSDownloadServer";

    public static final void cancelItem(VSDownloadFileBean downloadFileBean) {
        // Uses the application instance as context, so no Activity is needed. The bean is
        // parcelled into the intent and needs a non-null file.
        Context context = UIApp.getInstance();
        Intent intent = new Intent(context, VSDownloadServer.class);
        intent.putExtra(EXTRA_ACTION, ACTION_CANCEL_ITEM);
        intent.putExtra(EXTRA_DATA, downloadFileBean);
        context.startService(intent);
    }

    /**
     * Same as cancelItem but tagged TYPE_LANGUAGE, which onStartCommand then declines to forward.
     */
    public static final void cancelLanguageItem(VSDownloadFileBean downloadFileBean) {
        Context context = UIApp.getInstance();
        Intent intent = new Intent(context, VSDownloadServer.class);
        intent.putExtra(EXTRA_ACTION, ACTION_CANCEL_ITEM);
        intent.putExtra(EXTRA_DATA, downloadFileBean);
        intent.putExtra(EXTRA_TYPE, TYPE_LANGUAGE);
        context.startService(intent);
    }

    public static final void pauseItem(VSDownloadFileBean downloadFileBean) {
        Context context = UIApp.getInstance();
        Intent intent = new Intent(context, VSDownloadServer.class);
        intent.putExtra(EXTRA_ACTION, ACTION_PAUSE_ITEM);
        intent.putExtra(EXTRA_DATA, downloadFileBean);
        context.startService(intent);
    }

    public static final void startItem(VSDownloadFileBean downloadFileBean) {
        Context context = UIApp.getInstance();
        Intent intent = new Intent(context, VSDownloadServer.class);
        intent.putExtra(EXTRA_ACTION, ACTION_START_ITEM);
        intent.putExtra(EXTRA_DATA, downloadFileBean);
        context.startService(intent);
    }

    public static final void startLanguageItem(VSDownloadFileBean downloadFileBean) {
        Context context = UIApp.getInstance();
        Intent intent = new Intent(context, VSDownloadServer.class);
        intent.putExtra(EXTRA_ACTION, ACTION_START_ITEM);
        intent.putExtra(EXTRA_DATA, downloadFileBean);
        intent.putExtra(EXTRA_TYPE, TYPE_LANGUAGE);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can pass a null intent when it restarts the service, so the guard avoids
        // reading extras from it.
        if (intent != null) {
            String type = intent.getStringExtra(EXTRA_TYPE);
            if (!TYPE_LANGUAGE.equals(type)) {
                DownloadManager.getInstance().onAction(intent);
            }
        }
        // Keeps the base class's default restart behaviour.
        return super.onStartCommand(intent, flags, startId);
    }
}
