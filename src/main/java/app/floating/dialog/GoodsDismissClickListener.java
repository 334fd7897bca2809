/*
 * Closes a GoodsDetailDialog on click, but only by way of TaskExecutor's aroundOnClick advice.
 * onClick makes a join point from the static part built at class load, then wraps the listener,
 * view and join point in a GoodsDismissJoinPoint closure and passes the linked closure on. When
 * that closure runs it calls dismiss, which closes the dialog.
 */
package app.floating.dialog;

import android.view.View;

import app.aspect.TaskExecutor;

public class GoodsDismissClickListener implements View.OnClickListener {

    public final GoodsDetailDialog dialog;

    public GoodsDismissClickListener(GoodsDetailDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Built once by the static initializer; makeJP in onClick depends on it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("DlVSTkFloatingGoodsDetail.java",GoodsDismissClickListener.class);
        int line = 40;
        String methodName = "method-execution";
        joinPoint = factory.makeSJP(methodName,factory.makeMethodSig(
                "1",
                "onClick",
                "com.dalbera.plugin.virtual_space.vs4floating.dlg.DlVSTkFloatingGoodsDetail$1",
                "android.view.View",
                "v",
                "",
                "void"
        ),line);
    }

    /**
     * Static entry point that the closure calls with the values it stored.
     */
    public static final void dismiss(GoodsDismissClickListener listener, View view, org.aspectj.lang.JoinPoint point) {
        listener.dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(GoodsDismissClickListener.joinPoint, this, this, v);
            // The array order must match the state indexes read in GoodsDismissJoinPoint.run:
            // listener, view, join point.
            TaskExecutor.getInstance().aroundOnClick(new GoodsDismissJoinPoint(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Passes on any throwable from the advice without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
