/*
 * Click handler for the second material picture in FoodsDetailDialog. Each click creates a join
 * point from the static part prepared when the class loads and wraps it, with this listener and
 * the view, in an ObjectClickJoinPoint closure. The linked closure goes to TaskExecutor's
 * aroundOnClick. When it runs, invokeCallback hands the stored FloatingObject to the dialog's
 * DataCallback.
 */
package app.floating.dialog;

import android.view.View;

import app.aspect.TaskExecutor;
import app.floating.model.FloatingObject;

public class ObjectClickListener implements View.OnClickListener {

    public final FoodsDetailDialog dialog;
    /**
     * FoodsDetailDialog passes the entry at objectList index 1.
     */
    public final FloatingObject object;

    public ObjectClickListener(FoodsDetailDialog dialog, FloatingObject objectData) {
        this.dialog = dialog;
        this.object = objectData;
    }

    /**
     * Filled by the static initializer; onClick uses it in makeJP.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("DlVSTkFloatingFoodsDetail.java",ObjectClickListener.class);
        int line = 80;
        String methodName = "method-execution";
        joinPoint = factory.makeSJP(methodName,factory.makeMethodSig(
                "1",
                "onClick",
                "com.dalbera.plugin.virtual_space.vs4floating.dlg.DlVSTkFloatingFoodsDetail$3",
                "android.view.View",
                "v",
                "",
                "void"
        ),line);
    }

    /**
     * If the dialog has no callback, nothing happens; otherwise getCallback is read a second time
     * for the call itself.
     */
    public static final void invokeCallback(ObjectClickListener listener, View view, org.aspectj.lang.JoinPoint point) {
        if (FoodsDetailDialog.getCallback(listener.dialog) != null) {
            FoodsDetailDialog.getCallback(listener.dialog).onResult(listener.object);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ObjectClickListener.joinPoint, this, this, v);
            // The state order (listener, view, join point) matches what ObjectClickJoinPoint.run
            // reads.
            TaskExecutor.getInstance().aroundOnClick(new ObjectClickJoinPoint(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Passes on any throwable from the advice without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
