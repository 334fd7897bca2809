/*
 * Handles clicks on the first material image of DlgTkFloatingFoodsDetail. onClick builds a join
 * point from the static part made once in the static initializer. It wraps itself, the view and
 * that join point in a FloatingFoodsFirstGoodsClickAdvice and hands the closure to
 * TaskExecutor.aroundOnClick. handleClick runs only if that advice proceeds, and then passes the
 * stored goods to the dialog's callback when one is set.
 */
package tk.peldetra.floating;

import android.view.View;

import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class FloatingFoodsFirstGoodsClickListener implements View.OnClickListener{

    public final DlgTkFloatingFoodsDetail dialog;
    public final TkGoodsBean bean;

    public FloatingFoodsFirstGoodsClickListener(DlgTkFloatingFoodsDetail dialog, TkGoodsBean bean) {
        this.dialog = dialog;
        this.bean = bean;
    }

    @Override
    public void onClick(View v){
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            // The state array order (listener, view, join point) must match the casts in
            // FloatingFoodsFirstGoodsClickAdvice.run.
            executor.aroundOnClick(new FloatingFoodsFirstGoodsClickAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    /**
     * Built once when the class loads and shared by clicks on every instance.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static void ajc$createAjcStaticData() {
        Factory factory = new Factory("DlgTkFloatingFoodsDetail.java", FloatingFoodsFirstGoodsClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.archive.tk.dialog.floating.DlgTkFloatingFoodsDetail$2", "android.view.View", "v", "", "void"), 62);
    }

    public static final void handleClick(FloatingFoodsFirstGoodsClickListener listener, View v, JoinPoint joinPoint) {
        // With no callback set, the click is ignored.
        if (DlgTkFloatingFoodsDetail.getGoodsListener(listener.dialog) != null) {
            DlgTkFloatingFoodsDetail.getGoodsListener(listener.dialog).onSelected(listener.bean);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ajc$createAjcStaticData();
    }
}
