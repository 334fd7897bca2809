/*
 * Shows a non-cancelable progress dialog while a background thread polls every 100 ms until the
 * package service, the remote bridge and the package holder's ready flag are all available, then
 * adds a user for the app's main package name through ServiceBridge. The activity closes by one of
 * two routes. A broadcast matching ReceiverActions.getCloseAction() closes it two seconds later. A
 * five-second timeout posted in onStart closes it whatever happens. Both routes share mainHandler
 * and the progressDialog field.
 */
package com.bradaro;

import app.loader.AppContextHolder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.device.LogFacade;

import strings.StringDecoder;

import core.broadcast.action.ReceiverActions;

import app.provider2.PackageHolder;
import app.provider2.ServiceBridge;

public class EmptyActivity extends Activity {
    /**
     * Bound to the main looper so the delayed closes run on the UI thread, where the dialog is
     * dismissed and finish is called.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public ProgressDialog progressDialog = null;
    /**
     * Registered in onStart. When the close broadcast arrives it waits 2000 ms before closing, so
     * the dialog stays up two seconds after the signal.
     */
    public BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        // Works like dismissDialogAndFinish. Because progressDialog is nulled after dismissal, a
        // second close skips the unregister and dismiss and only calls finish.
        private void finish() {
            if (progressDialog != null && progressDialog.isShowing()) {
                unregisterReceiver(closeReceiver);
                progressDialog.dismiss();
                progressDialog = null;
            }
            EmptyActivity.this.finish();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            EmptyActivity.getMainHandler(EmptyActivity.this)
                    .postDelayed(() -> finish(), 2000);
        }
    };

    /**
     * Static accessor the anonymous receiver uses to reach the handler.
     */
    public static Handler getMainHandler(EmptyActivity activity) {
        return activity.mainHandler;
    }

    /**
     * Used by the five-second timeout. Whichever of the timeout or the broadcast runs first with
     * the dialog showing does the unregister and dismiss; the other only calls finish.
     */
    private void dismissDialogAndFinish() {
        if (progressDialog != null && progressDialog.isShowing()) {
            unregisterReceiver(closeReceiver);
            progressDialog.dismiss();
            progressDialog = null;
        }
        finish();
    }

    /**
     * Indeterminate and non-cancelable, so the back key does not remove it; it goes only through
     * one of the close routes.
     */
    public final void showProgressDialog() {
        this
                .progressDialog = new ProgressDialog(this);
        this
                .progressDialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));

        this
                .progressDialog.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));

        this
                .progressDialog.setIndeterminate(true);
        this
                .progressDialog.setCancelable(false);
        this
                .progressDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        (new Thread(new Runnable() {
            @Override
            public void run() {
                // Wait until both services are connected and ready
                while ((PackageHolder.getInstance().getPackageService() == null) ||
                        (ServiceBridge.obtainInstance().obtainRemote() == null) ||
                        (!PackageHolder.getInstance().isReady())) {
                    // Each pass logs and sleeps 100 ms. An interrupt is only printed and the loop
                    // goes on, so the thread leaves the loop only once all three conditions hold.
                    LogFacade.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Runs once, after the wait.
                ServiceBridge.obtainInstance()
                        .addUser(AppContextHolder.getInstance().getAppConfig()
                                        .getMainPackageName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        })).start();

        // Shown right after the thread starts so it covers the wait; the thread never closes the
        // activity itself.
        showProgressDialog();
    }

    @Override
    public void onStart() {
        super.onStart();

        final EmptyActivity activity1 = this;

        // Close anyway after a timeout
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity1.dismissDialogAndFinish();
            }
        }, 5000);

        // The receiver is unregistered in whichever close route first finds the dialog showing.
        IntentFilter filter = new IntentFilter(ReceiverActions.getCloseAction());
        registerReceiver(closeReceiver, filter);
    }
}
