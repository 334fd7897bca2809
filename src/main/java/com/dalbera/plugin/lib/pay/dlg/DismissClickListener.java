/*
 * Handles taps on the dialog's close button, which onViewReady leaves as the user's way to close
 * it by making the dialog non-cancelable. onClick builds a JoinPoint from the static part set at
 * class load and sends it, with this listener and the view, through PayWayClickWrapper1 to the
 * TaskExecutor aspect's aroundOnClick. dismissDialog holds the work and simply dismisses the
 * dialog.
 */
package com.dalbera.plugin.lib.pay.dlg;

import android.view.View;

import app.aspect.TaskExecutor;
import app.pay.dialog.PayWayClickWrapper1;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DismissClickListener implements View.OnClickListener {
    public final DlgSelectPayWay dialog;

    private static JoinPoint.StaticPart joinPoint;

    public DismissClickListener(DlgSelectPayWay dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // The click body runs through the click aspect
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor aspect = TaskExecutor.aspectOf();
            PayWayClickWrapper1 closure = new PayWayClickWrapper1(new Object[]{this, v, jp});
            aspect.aroundOnClick(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            // rethrow lets a checked Throwable leave onClick unchanged, since T is inferred as
            // RuntimeException here.
            throw rethrow(e);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DlgSelectPayWay.java", DismissClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.lib.pay.dlg.DlgSelectPayWay$1", "android.view.View", "v", "", "void"), 107);
    }

    public static final void dismissDialog(DismissClickListener listener, View v, JoinPoint jp) {
        listener.dialog.dismiss();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }
}
