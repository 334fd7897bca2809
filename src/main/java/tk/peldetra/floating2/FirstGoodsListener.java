package tk.peldetra.floating2;

import android.view.View;

import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;

import n1.a.b.c;
import n1.a.c.c.e;

import app.task.TaskExecutor;

/**
 * Reports the first material to the dialog's callback when its icon is tapped.
 */
public class FirstGoodsListener implements View.OnClickListener {

    public final FoodsDetailDialog dialog;
    public final TkGoodsBean bean;

    public FirstGoodsListener(FoodsDetailDialog dialog, TkGoodsBean bean) {
        this.dialog = dialog;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        try {
            // Arg order must match the casts in FirstGoodsClickCall.f.
            FirstGoodsClickCall call = new FirstGoodsClickCall(new Object[]{this, v, e.w(clickPoint, this, this, v)});
            TaskExecutor.getInstance().execute(call.e(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The callback is read at click time, so a listener set after the dialog shows still receives
     * it; a null callback makes the click do nothing.
     */
    public static void notifySelected(FirstGoodsListener listener, View v, c joinPoint) {
        if (FoodsDetailDialog.getListener(listener.dialog) != null) {
            FoodsDetailDialog.getListener(listener.dialog).onSelected(listener.bean);
        }
    }

    private static c.b clickPoint;

    private static void initJoinPoint() {
        e factory = new e("DlgVSTkFloatingFoodsDetail.java", FirstGoodsListener.class);
        // The signature strings and line value only label the join point; they are not checked
        // against this class.
        FirstGoodsListener.clickPoint = factory.H("method-execution", factory.E("1", "onClick", "com.dalbera.archive.tk.dialog.vs.DlgVSTkFloatingFoodsDetail$2",  "android.view.View", "v", "", "void"), 60);
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoint();
    }
}
