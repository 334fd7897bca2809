/*
 * Handles one pay-way row in the select-pay-way popup and remembers the row's text and position. A
 * click builds a fresh join point and wraps it, with the listener and view, in a PayWayClickAdvice
 * handed to TaskExecutor's aroundOnClick. The advice's run calls handleClick, which closes the
 * popup and reports the row's text and index to the popup's selection listener if one is set.
 */
package app.pay.popup;

import android.view.View;

import app.aspect.TaskExecutor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PayWayItemClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    public final PopSelectPayWay popup;

    public final String payWay;
    public final int index;

    public PayWayItemClickListener(PopSelectPayWay popup, String payWay, int index) {
        this.popup = popup;
        this.payWay = payWay;
        this.index = index;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PopSelectPayWay.java", PayWayItemClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.lib.pay.pop.PopSelectPayWay$1", "android.view.View", "v", "", "void"), 52);
    }

    public static final void handleClick(final PayWayItemClickListener payWayItemClickListener, View view, JoinPoint joinPoint){
        payWayItemClickListener.popup.dismiss();
        // The popup's listener may never have been set, so it is checked before use; the popup is
        // dismissed either way.
        if (PopSelectPayWay.getListener(payWayItemClickListener.popup) != null) {
            PopSelectPayWay.getListener(payWayItemClickListener.popup).onPayWaySelected(payWayItemClickListener.payWay, payWayItemClickListener.index);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(this.joinPoint, this, this, v);
            TaskExecutor.getInstance().aroundOnClick(new PayWayClickAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            // Rethrows whatever the wrapped call threw without wrapping it, checked exceptions
            // included.
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow (Throwable  t ) throws T { throw (T)t; }
}
