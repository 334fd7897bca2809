/*
 * Opens the torsanor page from a TorsanorGameHolder's title bar. onClick builds a join point from
 * the static part set up when the class loads, then packs the listener, the view and that join
 * point for InvokeGameClickAdvice. It hands the closure to TaskExecutor.aroundOnClick, and the
 * closure's run calls openTorsanorGame. openTorsanorGame passes the holder's context to
 * LibApplication.instance.openTorsanorPage.
 */
package app.home.holder;

import android.view.View;

import com.dalbera.lib.app.LibApplication;

import app.aspect.TaskExecutor;

/**
 * Click handler for the torsanor card's "more" button; the real work runs in openTorsanorGame.
 */
public class TorsanorGameClickListener implements View.OnClickListener {

    public final TorsanorGameHolder holder;

    public TorsanorGameClickListener(TorsanorGameHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(TorsanorGameClickListener.joinPoint, this, this, v);
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            // InvokeGameClickAdvice.run casts slot 0 to this listener, slot 1 to the view and slot
            // 2 to the join point, so this order must hold.
            Object[] paramsArr = {this, v, joinPoint};
            taskExecutor.aroundOnClick(new InvokeGameClickAdvice(paramsArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow whatever the advice throws, unchanged
            throw sneakyThrow(thrown);
        }
    }

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    /**
     * Called once from the static block, so the static part exists before the first makeJP call in
     * onClick.
     */
    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory(
                "HomeItemTorsanorGameHolder.java",
                TorsanorGameClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.dalbera.android.adapter.home.HomeItemTorsanorGameHolder$1",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                91);
    }

    /**
     * The view and join point arguments are not used; the click only opens the pre-register page.
     */
    public static final void openTorsanorGame(TorsanorGameClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {

        LibApplication.instance.openTorsanorPage(
                TorsanorGameHolder.getContext(listener.holder)
        );
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
