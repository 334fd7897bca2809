/*
 * Handles taps on the current-country label. onClick builds a JoinPoint from the static part
 * prepared at class load and passes it, with this listener and the view, through
 * PayWayClickWrapper2 to the TaskExecutor aspect's aroundOnClick. showPayWayPickerOnClick holds
 * the work: it opens the country picker popup anchored on the tapped view.
 */
package com.dalbera.plugin.lib.pay.dlg;

import android.view.View;

import app.aspect.TaskExecutor;
import app.pay.dialog.PayWayClickWrapper2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FeedbackClickListener implements View.OnClickListener {
    public final DlgSelectPayWay dialog;

    private static JoinPoint.StaticPart joinPoint;

    public FeedbackClickListener(DlgSelectPayWay dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // The click body runs through the click aspect
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor aspect = TaskExecutor.aspectOf();
            PayWayClickWrapper2 closure = new PayWayClickWrapper2(new Object[]{this, v, jp});
            aspect.aroundOnClick(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DlgSelectPayWay.java", FeedbackClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.lib.pay.dlg.DlgSelectPayWay$2", "android.view.View", "v", "", "void"), 114);
    }

    public static final void showPayWayPickerOnClick(FeedbackClickListener listener, View v, JoinPoint jp) {
        listener.dialog.showPayWayPicker(v);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once at class load so joinPoint is set before any click builds a JoinPoint from it.
        initJoinPoints();
    }
}
