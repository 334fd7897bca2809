package tk.peldetra.floating2;

import android.view.View;

import n1.a.b.c;
import n1.a.c.c.e;

import app.task.TaskExecutor;

/**
 * Routes the click through the join point built in the static block, then dismisses the owning
 * dialog.
 */
public class GoodsDismissListener implements View.OnClickListener {

    public final GoodsDetailDialog dialog;

    public GoodsDismissListener(GoodsDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // Arg order must match the casts in GoodsDismissCall.f.
            GoodsDismissCall call = new GoodsDismissCall(new Object[]{this, v, e.w(clickPoint, this, this, v)});
            TaskExecutor.getInstance().execute(call.e(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The real click body, invoked from GoodsDismissCall.
     */
    public static void dismissDialog(GoodsDismissListener listener, View v, c joinPoint) {
        listener.dialog.dismiss();
    }

    private static c.b clickPoint;

    private static void initJoinPoint() {
        e factory = new e("DlgVSTkFloatingGoodsDetail.java", GoodsDismissListener.class);
        GoodsDismissListener.clickPoint = factory.H("method-execution", factory.E("1", "onClick", "com.dalbera.archive.tk.dialog.vs.DlgVSTkFloatingGoodsDetail$1", "android.view.View", "v", "", "void"), 34);
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoint();
    }
}
