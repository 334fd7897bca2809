/*
 * Closes a FoodsDetailDialog on click, but only through TaskExecutor's aroundOnClick, which it
 * treats as AspectJ around advice. onClick builds a join point from the static part prepared at
 * class load and packs the listener, view and join point into an EggDismissJoinPoint closure. It
 * then passes the linked closure to the advice, and when that closure runs it calls dismiss, which
 * closes the dialog.
 */
package app.floating.dialog;

import android.view.View;

import app.aspect.TaskExecutor;

public class DismissClickListener implements View.OnClickListener {

    public final FoodsDetailDialog dialog;

    public DismissClickListener(FoodsDetailDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Set once by the static initializer before any click, because makeJP in onClick needs it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("DlVSTkFloatingFoodsDetail.java",DismissClickListener.class);
        int line = 47;
        String methodName = "method-execution";
        // The signature describes an onClick method that takes one View named v and returns void.
        joinPoint = factory.makeSJP(methodName,factory.makeMethodSig(
                "1",
                "onClick",
                "com.dalbera.plugin.virtual_space.vs4floating.dlg.DlVSTkFloatingFoodsDetail$1",
                "android.view.View",
                "v",
                "",
                "void"
        ),line);
    }

    /**
     * Static so the closure can call it with the values it captured in its state array.
     */
    public static final void dismiss(DismissClickListener listener, View view, org.aspectj.lang.JoinPoint point) {
        listener.dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(DismissClickListener.joinPoint, this, this, v);
            // The array order (listener, view, join point) must match the state indexes that
            // EggDismissJoinPoint.run reads.
            TaskExecutor.getInstance().aroundOnClick(new EggDismissJoinPoint(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Passes on any throwable from the advice without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
