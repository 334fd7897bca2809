/*
 * Creates the dialog's order once the pending-order check lets it go ahead.
 */
package com.dalbera.plugin.lib.pay.dlg;

import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;

public class CreateOrderRunnable implements Runnable {
    public final ConfirmClickListener confirmListener;

    public CreateOrderRunnable(ConfirmClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void run() {
        // When either the Android ID or the advertising ID equals ZERO_UUID, createOrder is handed
        // to runOnMainThread2 instead of being called inline; otherwise it runs directly on the
        // calling thread.
        if (TextUtils.equals(LibApplication.instance.getAndroidId(), DlgSelectPayWay.ZERO_UUID)
            || TextUtils.equals(LibApplication.instance.getAdvertisingId(), DlgSelectPayWay.ZERO_UUID)) {
            LibApplication.instance.runOnMainThread2(new Runnable() {
                @Override
                public void run() {
                    CreateOrderRunnable.this.confirmListener.dialog.createOrder();
                }
            });
        } else {
            this.confirmListener.dialog.createOrder();
        }
    }
}
