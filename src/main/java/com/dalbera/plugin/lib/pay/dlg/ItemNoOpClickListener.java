/*
 * Click listener put on each payment row's radio button. onClick routes the click through
 * PayWayClickWrapper5 and the TaskExecutor aspect like the dialog's other listeners, but
 * noOpOnClick does nothing, so a tap on the button changes the selection only through its own
 * checked state and the dialog's OnCheckedChangeListener.
 */
package com.dalbera.plugin.lib.pay.dlg;

import android.view.View;

import app.aspect.TaskExecutor;
import app.pay.dialog.PayWayClickWrapper5;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ItemNoOpClickListener implements View.OnClickListener {
    public final DlgSelectPayWay dialog;

    private static JoinPoint.StaticPart joinPoint;

    public ItemNoOpClickListener(DlgSelectPayWay dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // The click body runs through the click aspect
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor aspect = TaskExecutor.aspectOf();
            PayWayClickWrapper5 closure = new PayWayClickWrapper5(new Object[]{this, v, jp});
            aspect.aroundOnClick(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DlgSelectPayWay.java", ItemNoOpClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.lib.pay.dlg.DlgSelectPayWay$6", "android.view.View", "view", "", "void"), 206);
    }

    /**
     * Leaves selection to the OnCheckedChangeListener set in populatePayWays, which updates
     * selectedPayIndex and unchecks the other rows when the button becomes checked.
     */
    public static final void noOpOnClick(ItemNoOpClickListener listener, View v, JoinPoint jp) {
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }
}
