/*
 * Click handler for the first material picture in FoodsDetailDialog, routed through TaskExecutor's
 * aroundOnClick advice. The join point's static part is built once when the class loads, and each
 * click makes a fresh join point holding this listener and the view. When the
 * FoodsCallbackJoinPoint closure runs, invokeCallback passes the listener's FloatingObject to the
 * dialog's DataCallback.
 */
package app.floating.dialog;

import android.view.View;

import app.aspect.TaskExecutor;
import app.floating.model.FloatingObject;

public class FoodsCallbackClickListener implements View.OnClickListener {

    public final FoodsDetailDialog dialog;
    public final FloatingObject object;
    /**
     * Both references are fixed at construction; the object is the one shown beside the clicked
     * picture.
     */
    public FoodsCallbackClickListener(FoodsDetailDialog dialog, FloatingObject object) {
        this.dialog = dialog;
        this.object = object;
    }

    /**
     * Filled by the static initializer; makeJP in onClick depends on it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("DlVSTkFloatingFoodsDetail.java",FoodsCallbackClickListener.class);
        int line = 65;
        String methodName = "method-execution";
        joinPoint = factory.makeSJP(methodName,factory.makeMethodSig(
                "1",
                "onClick",
                "com.dalbera.plugin.virtual_space.vs4floating.dlg.DlVSTkFloatingFoodsDetail$2",
                "android.view.View",
                "v",
                "",
                "void"
        ),line);
    }

    /**
     * Reads the callback through FoodsDetailDialog.getCallback once to test it and again to call
     * it. If the dialog has no callback set, the click does nothing.
     */
    public static final void invokeCallback(FoodsCallbackClickListener listener, View view, org.aspectj.lang.JoinPoint point) {
        if (FoodsDetailDialog.getCallback(listener.dialog) != null) {
            FoodsDetailDialog.getCallback(listener.dialog).onResult(listener.object);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(FoodsCallbackClickListener.joinPoint, this, this, v);
            // The array order (listener, view, join point) is the order FoodsCallbackJoinPoint.run
            // indexes.
            TaskExecutor.getInstance().aroundOnClick(new FoodsCallbackJoinPoint(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Passes on any throwable from the advice without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
