/*
 * Handles taps on the list footer that BaseRecycleFragment creates. Each click passes through
 * TaskExecutor's click check before the fragment is asked to load the next page. The join-point
 * static part is built once when the class loads and reused for every click; its signature string
 * is what isClickAllowed receives.
 */
package app.base.ui;

import android.view.View;

import app.aspect.TaskExecutor;

public class BottomViewClickListener implements View.OnClickListener {
    static {
        initPointcuts();
    }

    public final BaseRecycleFragment fragment;
    private static org.aspectj.lang.JoinPoint.StaticPart clickPoint;

    private static void initPointcuts() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BaseRecycleFragment.java", BottomViewClickListener.class);
        clickPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.dalbera.lib.fragment.BaseRecycleFragment$5",
                        "android.view.View",
                        "v",
                        "",
                        "void"
                ),
                409
        );
    }

    /**
     * Holds the fragment whose loadMore runs when a click is allowed.
     */
    public BottomViewClickListener(BaseRecycleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint makeJP = org.aspectj.runtime.reflect.Factory.makeJP(clickPoint, this, this, v);
        InnerClass_onClick_aroundBody0(this, v, makeJP, TaskExecutor.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) makeJP);
    }

    private static final void InnerClass_onClick_aroundBody0(BottomViewClickListener bottomViewClickListener, View view, org.aspectj.lang.JoinPoint joinPoint, TaskExecutor taskExecutor, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // When isClickAllowed rejects the signature, the click is dropped. Any exception from
        // loadMore is caught and printed, so it never leaves onClick.
        if (TaskExecutor.isClickAllowed(proceedingJoinPoint.getSignature().toString())) {
            try {
                InnerClass_onClick_aroundBody1(bottomViewClickListener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static final void InnerClass_onClick_aroundBody1(BottomViewClickListener outer, View view, org.aspectj.lang.JoinPoint joinPoint) {
        outer.fragment.loadMore();
    }
}
