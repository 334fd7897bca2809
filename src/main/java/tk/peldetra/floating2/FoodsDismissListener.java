/*
 * Click handler that closes a FoodsDetailDialog when its content layout is tapped. onClick wraps
 * the listener, the view and a runtime join point in a FoodsDismissCall and passes it to
 * TaskExecutor.aroundOnClick. The dialog is dismissed only if that advice runs the closure. The
 * static join-point part is built once at class load.
 */
package tk.peldetra.floating2;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class FoodsDismissListener implements View.OnClickListener {

    public final FoodsDetailDialog dialog;

    public FoodsDismissListener(FoodsDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // Arg order must match the casts in FoodsDismissCall.run.
            FoodsDismissCall call = new FoodsDismissCall(new Object[]{this, v, Factory.makeJP(clickPoint, this, this, v)});
            // Whether the dismissal actually happens depends on aroundOnClick running the linked
            // closure.
            TaskExecutor.getInstance().aroundOnClick(call.linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Checked throwables escape unwrapped through the generic rethrow helper.
            throw rethrow(thrown);
        }
    }

    /**
     * The view and join point are accepted to match the closure's argument layout, but they are
     * not used.
     */
    public static void dismissDialog(FoodsDismissListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    private static JoinPoint.StaticPart clickPoint;

    private static void initJoinPoint() {
        Factory factory = new Factory("DlgVSTkFloatingFoodsDetail.java", FoodsDismissListener.class);
        FoodsDismissListener.clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.archive.tk.dialog.vs.DlgVSTkFloatingFoodsDetail$1", "android.view.View", "v", "", "void"), 42);
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoint();
    }
}
