/*
 * Asks the holder's rank listener to register or cancel for the row's position when a row's
 * pre-registration button is tapped. The bean and position are fixed when bind creates the
 * listener, while the rank listener is read from the holder at tap time. As with the other row
 * listeners, onClick wraps the call in a join point and a TorsanorClickInvoker and gives it to
 * TaskExecutor.aroundOnClick, which decides when onClickBody runs.
 */
package app.ui.comment.holder;

import android.view.View;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class TorsanorClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart;
    public final GameItemHorizontalHolder holder;
    public final GameInfoAndTagBean bean;
    public final int position;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("GameItemHorizontalHolder.java", TorsanorClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.game.GameItemHorizontalHolder$2", "android.view.View", "v", "", "void"), 118);
    }

    public static final void onClickBody(TorsanorClickListener listener, View view, JoinPoint joinPoint) {
        // Assumes torsanorInfo is non-null, which holds while the button is visible, since it is
        // only shown when torsanorInfo is set.
        if (listener.bean.torsanorInfo.myStatus == 2) {
            // Status 2 leads to onCancelTorsanor and any other status to onTorsanor; in both
            // branches a null rank listener makes the tap do nothing.
            if (GameItemHorizontalHolder.getRankListener(listener.holder) != null) {
                GameItemHorizontalHolder.getRankListener(listener.holder).onCancelTorsanor(listener.position);
            }
        } else if (GameItemHorizontalHolder.getRankListener(listener.holder) != null) {
            GameItemHorizontalHolder.getRankListener(listener.holder).onTorsanor(listener.position);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            // The array order (listener, view, join point) is what TorsanorClickInvoker reads back
            // by index.
            taskExecutor.aroundOnClick(new TorsanorClickInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public TorsanorClickListener(GameItemHorizontalHolder gameItemHorizontalHolder, GameInfoAndTagBean gameInfoAndTagBean, int position) {
        this.holder = gameItemHorizontalHolder;
        this.bean = gameInfoAndTagBean;
        this.position = position;
    }
}
