package app.base.ui;

import android.view.View;

import app.aspect.TaskExecutor;

/**
 * Footer click listener. When TaskExecutor allows the join point, a click on the footer triggers
 * loadMore.
 */
public class BottomViewClickListener implements View.OnClickListener {
    static {
        initPointcuts();
    }

    public final BaseRecycleFragment fragment;
    /**
     * Static join point descriptor for onClick, built once when the class is initialised.
     */
    private static n1.a.b.c.b clickPoint;

    private static void initPointcuts() {
        n1.a.c.c.e factory = new n1.a.c.c.e("BaseRecycleFragment.java", BottomViewClickListener.class);
        clickPoint = factory.H(
                "method-execution",
                factory.E(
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

    public BottomViewClickListener(BaseRecycleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Routes the click through the TaskExecutor aspect. The body runs only if the aspect enables
     * this join point's signature.
     */
    @Override
    public void onClick(View v) {
        n1.a.b.c makeJP = n1.a.c.c.e.w(clickPoint, this, this, v);
        InnerClass_onClick_aroundBody0(this, v, makeJP, TaskExecutor.aspectOf(), (n1.a.b.e) makeJP);
    }

    private static final void InnerClass_onClick_aroundBody0(BottomViewClickListener bottomViewClickListener, View view, n1.a.b.c joinPoint, TaskExecutor taskExecutor, n1.a.b.e proceedingJoinPoint) {
        if (TaskExecutor.isEnabled(proceedingJoinPoint.c().toString())) {
            // Exceptions thrown by loadMore are printed and swallowed, so they never reach the
            // click dispatcher.
            try {
                InnerClass_onClick_aroundBody1(bottomViewClickListener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static final void InnerClass_onClick_aroundBody1(BottomViewClickListener outer, View view, n1.a.b.c joinPoint) {
        outer.fragment.loadMore();
    }
}
