/*
 * Dismisses DlgTkFloatingGoodsDetail when its contentLayout is tapped. onClick builds a join point
 * from the static part prepared in the static initializer. It wraps itself, the view and the join
 * point in a FloatingGoodsCloseAdvice and passes the closure to TaskExecutor.aroundOnClick. The
 * dismiss in handleClick happens only if that advice proceeds.
 */
package tk.peldetra.floating;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class FloatingGoodsCloseListener implements View.OnClickListener{

    public final DlgTkFloatingGoodsDetail dialog;

    public FloatingGoodsCloseListener(DlgTkFloatingGoodsDetail dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v){
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            // The array order must match the casts in FloatingGoodsCloseAdvice.run.
            executor.aroundOnClick(new FloatingGoodsCloseAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice escape unchanged, including checked ones.
            throw rethrow(throwable);
        }
    }
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static void ajc$createAjcStaticData() {
        Factory factory = new Factory("DlgTkFloatingGoodsDetail.java", FloatingGoodsCloseListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.archive.tk.dialog.floating.DlgTkFloatingGoodsDetail$1", "android.view.View", "v", "", "void"), 38);
    }

    public static final void handleClick(FloatingGoodsCloseListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ajc$createAjcStaticData();
    }
}
