package tk.peldetra.floating2;

import android.view.View;

import n1.a.b.c;
import n1.a.c.c.e;

import app.task.TaskExecutor;

/**
 * Routes the click through the join point built in the static block, then dismisses the owning
 * dialog.
 */
public class FoodsDismissListener implements View.OnClickListener {

    public final FoodsDetailDialog dialog;

    public FoodsDismissListener(FoodsDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // Arg order must match the casts in FoodsDismissCall.f.
            FoodsDismissCall call = new FoodsDismissCall(new Object[]{this, v, e.w(clickPoint, this, this, v)});
            TaskExecutor.getInstance().execute(call.e(69648));
        } catch (Throwable thrown) {
            // Lets a checked throwable escape onClick without wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * The real click body, invoked from FoodsDismissCall.
     */
    public static void dismissDialog(FoodsDismissListener listener, View v, c joinPoint) {
        listener.dialog.dismiss();
    }

    private static c.b clickPoint;

    private static void initJoinPoint() {
        // The class and method names describe the join point's signature, not this class.
        e factory = new e("DlgVSTkFloatingFoodsDetail.java", FoodsDismissListener.class);
        FoodsDismissListener.clickPoint = factory.H("method-execution", factory.E("1", "onClick", "com.dalbera.archive.tk.dialog.vs.DlgVSTkFloatingFoodsDetail$1", "android.view.View", "v", "", "void"), 42);
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoint();
    }
}
