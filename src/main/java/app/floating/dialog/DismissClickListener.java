package app.floating.dialog;

import android.view.View;

import app.executor.TaskExecutor;

/**
 * Closes the foods dialog. The click is wrapped in a join point and run through TaskExecutor, not
 * called directly.
 */
public class DismissClickListener implements View.OnClickListener {

    public final FoodsDetailDialog dialog;

    public DismissClickListener(FoodsDetailDialog dialog) {
        this.dialog = dialog;
    }

    private static n1.a.b.c.b joinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        n1.a.c.c.e factory = new n1.a.c.c.e("DlVSTkFloatingFoodsDetail.java",DismissClickListener.class);
        int line = 47;
        String methodName = "method-execution";
        joinPoint = factory.H(methodName,factory.E(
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
     * The step the wrapped call runs in the end; the view and join point are not used.
     */
    public static final void dismiss(DismissClickListener listener, View view, n1.a.b.c point) {
        listener.dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            n1.a.b.c joinPoint = n1.a.c.c.e.w(DismissClickListener.joinPoint, this, this, v);
            // The dialog closes when TaskExecutor runs the task, so it may not close at once.
            TaskExecutor.getInstance().execute(new EggDismissJoinPoint(new Object[]{this,v,joinPoint}).e(69648));
        } catch (Throwable throwable) {
            // Rethrows checked throwables without declaring them; onClick cannot declare any.
            throw rethrow(throwable);
        }
    }

    // Passes on any throwable from the advice without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
