package com.dalbera.plugin.lib.pay.fragment;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.aspect.TaskExecutor;
import app.pay.fragment.PayButtonClickInvoker;

/**
 * The pay button's listener. The click runs inside TaskExecutor's around advice, whose closure PayButtonClickInvoker calls handleClick.
 */
public class PayButtonClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStaticPart;
    private final GooglePayFragment fragment;

    static {
        initJoinPoints();
    }

    public PayButtonClickListener(GooglePayFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GooglePayFragment.java", PayButtonClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.lib.pay.fragment.GooglePayFragment$2", "android.view.View", "v", "", "void"), 171);
    }

    public static final void handleClick(PayButtonClickListener listener, View view, JoinPoint joinPoint) throws Throwable {
        // Each tap pays for the selected plan.
        listener.fragment.onPayBtnClick();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            // Slot order listener, view, join point is what PayButtonClickInvoker.run casts.
            TaskExecutor.aspectOf().aroundOnClick(new PayButtonClickInvoker(new Object[] {this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows the throwable unchanged without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
