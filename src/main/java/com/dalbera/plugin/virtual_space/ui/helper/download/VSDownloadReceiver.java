/*
 * Carries download state changes to DownloadManager2 through broadcasts whose action string is
 * this class's fully qualified name. register attaches a new receiver instance to that action. The
 * send methods pack a VSDownloadFileBean plus an ACTION extra. onReceive maps each ACTION value to
 * the matching DownloadManager2 callback. Broadcasts tagged TYPE_LANGUAGE by sendLanguageBroadcast
 * still arrive here but are skipped in every branch.
 */
package com.dalbera.plugin.virtual_space.ui.helper.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import app.download3.DownloadManager2;

public class VSDownloadReceiver extends BroadcastReceiver {
    /**
     * When this extra holds TYPE_LANGUAGE, onReceive ignores the broadcast.
     */
    public static final String EXTRA_TYPE = "TYPE";
    public static final String TYPE_LANGUAGE = "TYPE_LANGUAGE";
    public static final String EXTRA_ACTION = "ACTION";
    public static final String EXTRA_DATA = "data";
    public static final String ACTION_WAIT = "DOWNLOAD_WAIT";
    public static final String ACTION_START = "DOWNLOAD_START";
    public static final String ACTION_PROGRESS = "DOWNLOAD_PROGRESS";
    /**
     * A finished download is reported to DownloadManager2 as a removal, not as a separate
     * completion call.
     */
    public static final String ACTION_FINISHED = "DOWNLOAD_ED";
    public static final String ACTION_FAIL = "DOWNLOAD_FAIL";
    public static final String ACTION_PAUSE = "DOWNLOAD_PAUSE";
    public static final String ACTION_CANCEL = "DOWNLOAD_CANCEL";
    /**
     * No case in onReceive handles this action, so such broadcasts have no effect.
     */
    public static final String ACTION_CONNECT = "DOWNLOAD_CONNECT";
    private static final String TAG = VSDownloadReceiver.class.getSimpleName();

    /**
     * Each call registers a separate new receiver instance, so two calls in one context make every
     * broadcast dispatch twice.
     */
    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(VSDownloadReceiver.class.getName());
        // From Android 13 the not-exported flag is passed, so broadcasts sent by other apps are
        // not delivered to this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(new VSDownloadReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(new VSDownloadReceiver(), filter);
        }
    }

    /**
     * Sends an implicit broadcast whose action is this class's name, so it matches receivers set
     * up by register. The bean is parcelled into the intent, so its file must be non-null.
     */
    public static void sendDownloadBroadcast(Context context, VSDownloadFileBean downloadFileBean, String action) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA, downloadFileBean);
        intent.putExtra(EXTRA_ACTION, action);
        intent.setAction(VSDownloadReceiver.class.getName());
        context.sendBroadcast(intent);
    }

    /**
     * Same as sendDownloadBroadcast plus the TYPE_LANGUAGE marker, which makes this class's
     * onReceive skip the broadcast.
     */
    public static void sendLanguageBroadcast(Context context, VSDownloadFileBean downloadFileBean, String action) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA, downloadFileBean);
        intent.putExtra(EXTRA_ACTION, action);
        intent.putExtra(EXTRA_TYPE, TYPE_LANGUAGE);
        intent.setAction(VSDownloadReceiver.class.getName());
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra(EXTRA_ACTION);
        VSDownloadFileBean downloadFileBean = intent.getParcelableExtra(EXTRA_DATA);
        // Without a bean there is nothing to report, so the broadcast is dropped before its action
        // is read.
        if (downloadFileBean == null) {
            return;
        }
        String type = intent.getStringExtra(EXTRA_TYPE);
        // language downloads are not handled here
        switch (action) {
            // Waiting is reported to DownloadManager2 as onStart, while ACTION_START below maps to
            // onResume.
            case VSDownloadReceiver.ACTION_WAIT:
                if (!TYPE_LANGUAGE.equals(type)) {
                    DownloadManager2.getInstance().onStart(downloadFileBean);
                }
                break;
            case VSDownloadReceiver.ACTION_START:
                if (!TYPE_LANGUAGE.equals(type)) {
                    DownloadManager2.getInstance().onResume(downloadFileBean);
                }
                break;
            case VSDownloadReceiver.ACTION_PAUSE:
                if (!TYPE_LANGUAGE.equals(type)) {
                    DownloadManager2.getInstance().onPause(downloadFileBean);
                }
                break;
            case VSDownloadReceiver.ACTION_CANCEL:
                if (!TYPE_LANGUAGE.equals(type)) {
                    DownloadManager2.getInstance().onCancel(downloadFileBean);
                }
                break;
            case VSDownloadReceiver.ACTION_FAIL:
                if (!TYPE_LANGUAGE.equals(type)) {
                    // No failure reason travels in the broadcast, so an empty message is passed.
                    DownloadManager2.getInstance().onFailed(downloadFileBean, "");
                }
                break;
            case VSDownloadReceiver.ACTION_FINISHED:
                if (!TYPE_LANGUAGE.equals(type)) {
                    DownloadManager2.getInstance().onRemove(downloadFileBean);
                }
                break;
            case VSDownloadReceiver.ACTION_PROGRESS:
                if (!TYPE_LANGUAGE.equals(type)) {
                    DownloadManager2.getInstance().onProgress(downloadFileBean);
                }
                break;
        }
    }
}
