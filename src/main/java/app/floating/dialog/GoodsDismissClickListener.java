package app.floating.dialog;

import android.view.View;

import app.executor.TaskExecutor;

/**
 * Closes the goods dialog through a join point run by TaskExecutor.
 */
public class GoodsDismissClickListener implements View.OnClickListener {

    public final GoodsDetailDialog dialog;

    public GoodsDismissClickListener(GoodsDetailDialog dialog) {
        this.dialog = dialog;
    }

    private static n1.a.b.c.b joinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        n1.a.c.c.e factory = new n1.a.c.c.e("DlVSTkFloatingGoodsDetail.java",GoodsDismissClickListener.class);
        int line = 40;
        String methodName = "method-execution";
        joinPoint = factory.H(methodName,factory.E(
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
     * The view and join point are not used; only the dialog is dismissed.
     */
    public static final void dismiss(GoodsDismissClickListener listener, View view, n1.a.b.c point) {
        listener.dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            n1.a.b.c joinPoint = n1.a.c.c.e.w(GoodsDismissClickListener.joinPoint, this, this, v);
            // Closing happens when TaskExecutor runs the task, not at once.
            TaskExecutor.getInstance().execute(new GoodsDismissJoinPoint(new Object[]{this,v,joinPoint}).e(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Passes on any throwable from the advice without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
