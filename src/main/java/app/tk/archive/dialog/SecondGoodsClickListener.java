/*
 * Handles clicks on the second material image of DlgTkFoodsDetail. onClick builds a join point
 * from the static part made once in the static initializer. It wraps itself, the view and that
 * join point in a SecondGoodsClickAdvice and hands the closure to TaskExecutor.aroundOnClick.
 * handleClick runs only when that advice proceeds into the closure, and then passes the stored
 * goods to the dialog's callback if one is set.
 */
package app.tk.archive.dialog;

import android.view.View;

import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class SecondGoodsClickListener implements View.OnClickListener{

    public final DlgTkFoodsDetail dialog;
    public final TkGoodsBean bean;

    public SecondGoodsClickListener(DlgTkFoodsDetail dialog, TkGoodsBean bean) {
        this.dialog = dialog;
        this.bean = bean;
    }

    @Override
    public void onClick(View v){
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            // The state array order (listener, view, join point) must match the casts in
            // SecondGoodsClickAdvice.run.
            executor.aroundOnClick(new SecondGoodsClickAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    /**
     * Built once when the class loads and shared by clicks on every instance.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static void ajc$createAjcStaticData() {
        Factory factory = new Factory("DlgTkFoodsDetail.java", SecondGoodsClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.archive.tk.dialog.app.DlgTkFoodsDetail$2", "android.view.View", "v", "", "void"), 71);
    }

    public static final void handleClick(SecondGoodsClickListener listener, View v, JoinPoint joinPoint) {
        // With no callback set, the click is ignored.
        if (DlgTkFoodsDetail.getGoodsListener(listener.dialog) != null) {
            DlgTkFoodsDetail.getGoodsListener(listener.dialog).onSelected(listener.bean);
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
