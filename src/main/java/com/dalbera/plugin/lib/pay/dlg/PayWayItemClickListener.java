/*
 * Handles taps on a whole payment row. Each instance is bound to one row's holder and its position
 * in the dialog's channel list. onClick routes the click through PayWayClickWrapper4 and the
 * TaskExecutor aspect with a JoinPoint built from the static part prepared at class load;
 * selectPayWayOnClick then marks that row as the chosen channel.
 */
package com.dalbera.plugin.lib.pay.dlg;

import android.view.View;

import app.aspect.TaskExecutor;
import app.pay.dialog.PayWayClickWrapper4;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.ui.holder.SelectPayWayHolder;

public class PayWayItemClickListener implements View.OnClickListener {
    public final DlgSelectPayWay dialog;
    public final SelectPayWayHolder holder;
    /**
     * Position of the row in the dialog's payWays and radioButtons lists, fixed at construction.
     */
    public final int index;

    private static JoinPoint.StaticPart joinPoint;

    public PayWayItemClickListener(DlgSelectPayWay dialog, SelectPayWayHolder holder, int index) {
        this.dialog = dialog;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        try {
            // The click body runs through the click aspect
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor aspect = TaskExecutor.aspectOf();
            PayWayClickWrapper4 closure = new PayWayClickWrapper4(new Object[]{this, v, jp});
            aspect.aroundOnClick(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DlgSelectPayWay.java", PayWayItemClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.lib.pay.dlg.DlgSelectPayWay$4", "android.view.View", "view", "", "void"), 186);
    }

    public static final void selectPayWayOnClick(PayWayItemClickListener listener, View v, JoinPoint jp) {
        // If the button was already checked, setChecked(true) fires no change event, so the index
        // and the unchecking are set here as well rather than left to the OnCheckedChangeListener.
        listener.holder.checkButton.setChecked(true);
        listener.dialog.selectedPayIndex = listener.index;
        listener.dialog.uncheckOthers(listener.dialog.selectedPayIndex);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }
}
