/*
 * Handles a tap on one plan row: the row's product becomes the fragment's selected plan, and only
 * the tapped row keeps the selected look. The tap passes through TaskExecutor's around advice, and
 * PlanSelectClickInvoker calls handlePlanClick with the listener, the view and the join point.
 * Every row listener made in one showChargePoint call holds the same holder array.
 */
package com.dalbera.plugin.lib.pay.fragment;

import android.view.View;
import app.pay.bean.ProductInfo;
import app.ui.holder.GooglePayItemHolder;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.aspect.TaskExecutor;
import app.pay.fragment.PlanSelectClickInvoker;

/**
 * A plan row's listener. The click runs inside TaskExecutor's around advice, whose closure PlanSelectClickInvoker calls handlePlanClick.
 */
public class PlanSelectClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStaticPart;
    private final GooglePayFragment fragment;
    private final ProductInfo product;
    /**
     * The shared array of all three rows, which lets one tap clear the other rows' selection.
     */
    private final GooglePayItemHolder[] items;

    static {
        initJoinPoints();
    }

    public PlanSelectClickListener(GooglePayFragment fragment, ProductInfo product, GooglePayItemHolder[] items) {
        this.fragment = fragment;
        this.product = product;
        this.items = items;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GooglePayFragment.java", PlanSelectClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.lib.pay.fragment.GooglePayFragment$8", "android.view.View", "v", "", "void"), 405);
    }

    public static final void handlePlanClick(PlanSelectClickListener listener, View view, JoinPoint joinPoint) {
        // Goes through the fragment's static setter because selectedPlan is private there.
        GooglePayFragment.setSelectedPlan(listener.fragment, listener.product);
        for (GooglePayItemHolder toRefresh : listener.items) {
            // Views compare by identity here, so exactly the tapped row is selected and every
            // other row, including hidden ones, is cleared.
            toRefresh.rootView.setSelected(toRefresh.rootView.equals(view));
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            // Slot order listener, view, join point is what PlanSelectClickInvoker.run casts.
            TaskExecutor.aspectOf().aroundOnClick(new PlanSelectClickInvoker(new Object[] {this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets a checked Throwable from the advice leave onClick, which declares none,
            // without wrapping it.
            throw rethrow(throwable);
        }
    }

    // Rethrows the throwable unchanged without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
