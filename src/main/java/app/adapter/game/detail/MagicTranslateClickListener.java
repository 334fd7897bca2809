/*
 * Routes taps on the magic translate title through the TaskExecutor aspect's around-click advice.
 * A static join point part is built once at class load. Each onClick makes a join point from it,
 * wraps itself, the view and that join point in a MagicTranslateClickAdvice, and passes that to
 * the aspect. When the aspect proceeds, onMagicClick sends the bound magic translate entry to
 * AdBean.checkAndGoto.
 */
package app.adapter.game.detail;

import android.view.View;

import com.dalbera.android.bean.ad.AdBean;

import app.aspect.TaskExecutor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MagicTranslateClickListener implements View.OnClickListener {



    public final GameDetailMagicTranslateHolder holder;

    public MagicTranslateClickListener(final GameDetailMagicTranslateHolder holder) {
        this.holder = holder;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        createJoinPoint();
    }

    private static void createJoinPoint() {
        Factory factory = new Factory("GameDetailMagicTranslateHolder.java", MagicTranslateClickListener.class);

        clickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.dalbera.android.adapter.game.detail.GameDetailMagicTranslateHolder$1",
                        "android.view.View",
                        "v", "",
                        "void"
                )
                , 21);
    }

    /**
     * Reads the holder's data at click time; with no bound bean it does nothing.
     */
    public static final void onMagicClick(MagicTranslateClickListener clickListener, View view, JoinPoint joinPoint) {
        if (clickListener.holder.data == null) {
            return;
        }
        AdBean.checkAndGoto(clickListener.holder.context, clickListener.holder.data.magicTranslate);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The array order must match the indices MagicTranslateClickAdvice.run reads:
            // listener, then view, then join point.
            TaskExecutor.aspectOf().aroundOnClick(new MagicTranslateClickAdvice(new Object[] {this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Passes checked exceptions from the aspect through without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
