package app.floating.dialog;

import android.view.View;

import app.executor.TaskExecutor;
import app.floating.model.FloatingObject;

/**
 * Passes the first object to the dialog's callback when its picture is tapped.
 */
public class FoodsCallbackClickListener implements View.OnClickListener {

    public final FoodsDetailDialog dialog;
    public final FloatingObject object;
    public FoodsCallbackClickListener(FoodsDetailDialog dialog, FloatingObject object) {
        this.dialog = dialog;
        this.object = object;
    }

    private static n1.a.b.c.b joinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        n1.a.c.c.e factory = new n1.a.c.c.e("DlVSTkFloatingFoodsDetail.java",FoodsCallbackClickListener.class);
        int line = 65;
        String methodName = "method-execution";
        joinPoint = factory.H(methodName,factory.E(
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
     * Reads the callback at tap time; with no callback set the tap does nothing.
     */
    public static final void invokeCallback(FoodsCallbackClickListener listener, View view, n1.a.b.c point) {
        if (FoodsDetailDialog.getCallback(listener.dialog) != null) {
            FoodsDetailDialog.getCallback(listener.dialog).onResult(listener.object);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            n1.a.b.c joinPoint = n1.a.c.c.e.w(FoodsCallbackClickListener.joinPoint, this, this, v);
            // The callback runs when TaskExecutor runs the task, so a callback that changes views
            // must not assume the calling thread.
            TaskExecutor.getInstance().execute(new FoodsCallbackJoinPoint(new Object[]{this,v,joinPoint}).e(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Passes on any throwable from the advice without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
