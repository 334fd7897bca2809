/*
 * Handles taps on the dialog's confirm button. onClick builds a JoinPoint from the static part
 * prepared at class load and passes it, with this listener and the view, through
 * PayWayClickWrapper3 to the TaskExecutor aspect's aroundOnClick. confirmOrderOnClick holds the
 * confirm work: it asks the dialog to check for a pending order and gives it a CreateOrderRunnable
 * as the step to run when nothing blocks a new order.
 */
package com.dalbera.plugin.lib.pay.dlg;

import android.view.View;

import app.aspect.TaskExecutor;
import app.pay.dialog.PayWayClickWrapper3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ConfirmClickListener implements View.OnClickListener {
    public final DlgSelectPayWay dialog;

    /**
     * Set once by the static initializer; every click reuses it to build a fresh JoinPoint.
     */
    private static JoinPoint.StaticPart joinPoint;

    public ConfirmClickListener(DlgSelectPayWay dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // The click body runs through the click aspect
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor aspect = TaskExecutor.aspectOf();
            PayWayClickWrapper3 closure = new PayWayClickWrapper3(new Object[]{this, v, jp});
            aspect.aroundOnClick(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DlgSelectPayWay.java", ConfirmClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.lib.pay.dlg.DlgSelectPayWay$3", "android.view.View", "v", "", "void"), 121);
    }

    public static final void confirmOrderOnClick(ConfirmClickListener listener, final View v, JoinPoint jp) {
        CreateOrderRunnable configTask = new CreateOrderRunnable(listener);
        listener.dialog.checkPendingOrder(configTask);
    }

    /**
     * T is inferred as RuntimeException at the call site, so any caught Throwable, checked ones
     * included, leaves onClick unwrapped; the return type only lets callers write throw
     * rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }
}
