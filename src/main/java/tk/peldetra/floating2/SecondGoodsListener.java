/*
 * Click handler for the second material icon of a FoodsDetailDialog. onClick packs the listener,
 * the clicked view and a runtime join point into a SecondGoodsClickCall and hands it to
 * TaskExecutor.aroundOnClick, which decides whether the click proceeds. When it does,
 * notifySelected passes the stored goods bean to the dialog's callback. The static join-point part
 * is built once when the class loads and is shared by every instance.
 */
package tk.peldetra.floating2;

import android.view.View;

import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class SecondGoodsListener implements View.OnClickListener {

    public final FoodsDetailDialog dialog;
    public final TkGoodsBean bean;

    public SecondGoodsListener(FoodsDetailDialog dialog, TkGoodsBean bean) {
        this.dialog = dialog;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        try {
            // Arg order must match the casts in SecondGoodsClickCall.run.
            SecondGoodsClickCall call = new SecondGoodsClickCall(new Object[]{this, v, Factory.makeJP(clickPoint, this, this, v)});
            // The closure goes to aroundOnClick already linked to its join point, so the selection
            // happens only if the advice runs it.
            TaskExecutor.getInstance().aroundOnClick(call.linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, propagates out of onClick as it is, without
            // wrapping.
            throw rethrow(thrown);
        }
    }

    public static void notifySelected(SecondGoodsListener listener, View v, JoinPoint joinPoint) {
        // When the dialog has no callback, the click has no effect.
        if (FoodsDetailDialog.getListener(listener.dialog) != null) {
            FoodsDetailDialog.getListener(listener.dialog).onSelected(listener.bean);
        }
    }

    /**
     * Assigned in the static initializer, so it is set before any onClick can read it.
     */
    private static JoinPoint.StaticPart clickPoint;

    private static void initJoinPoint() {
        Factory factory = new Factory("DlgVSTkFloatingFoodsDetail.java", SecondGoodsListener.class);
        SecondGoodsListener.clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.archive.tk.dialog.vs.DlgVSTkFloatingFoodsDetail$3", "android.view.View", "v", "", "void"), 75);
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoint();
    }
}
