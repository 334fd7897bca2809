package app.floating.dialog;

import android.view.View;

import app.executor.TaskExecutor;
import app.floating.model.FloatingObject;

/**
 * Passes the second object to the dialog's callback; it behaves the same as
 * FoodsCallbackClickListener.
 */
public class ObjectClickListener implements View.OnClickListener {

    public final FoodsDetailDialog dialog;
    public final FloatingObject object;

    public ObjectClickListener(FoodsDetailDialog dialog, FloatingObject objectData) {
        this.dialog = dialog;
        this.object = objectData;
    }

    private static n1.a.b.c.b joinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        n1.a.c.c.e factory = new n1.a.c.c.e("DlVSTkFloatingFoodsDetail.java",ObjectClickListener.class);
        int line = 80;
        String methodName = "method-execution";
        joinPoint = factory.H(methodName,factory.E(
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
     * Reads the callback at tap time; with no callback set the tap does nothing.
     */
    public static final void invokeCallback(ObjectClickListener listener, View view, n1.a.b.c point) {
        if (FoodsDetailDialog.getCallback(listener.dialog) != null) {
            FoodsDetailDialog.getCallback(listener.dialog).onResult(listener.object);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            n1.a.b.c joinPoint = n1.a.c.c.e.w(ObjectClickListener.joinPoint, this, this, v);
            // The callback runs when TaskExecutor runs the task, not at once.
            TaskExecutor.getInstance().execute(new ObjectClickJoinPoint(new Object[]{this,v,joinPoint}).e(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Passes on any throwable from the advice without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
