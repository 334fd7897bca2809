/*
 * Reports the bound game to the holder's selection callback when the delete badge of a horizontal
 * game row is tapped. The click first becomes a join point wrapped in a GameItemEnterInvoker and
 * goes to TaskExecutor.aroundOnClick, and onClickBody runs only when that closure is run.
 */
package app.ui.comment.holder;

import android.view.View;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class GameItemEnterListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart;
    public final GameItemHorizontalHolder holder;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("GameItemHorizontalHolder.java", GameItemEnterListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.game.GameItemHorizontalHolder$1", "android.view.View", "v", "", "void"), 64);
    }

    public static final void onClickBody(GameItemEnterListener listener, View view, JoinPoint joinPoint) {
        // Both the bound item and the callback are read at click time; if either is null the tap
        // does nothing, so setCallback may be called after the listener is installed.
        if (GameItemHorizontalHolder.getBoundItem(listener.holder) != null) {
            if (GameItemHorizontalHolder.getCallback(listener.holder) != null) {
                GameItemHorizontalHolder.getCallback(listener.holder).onGameSelected((GameInfoAndTagBean) GameItemHorizontalHolder.getItem(listener.holder));
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            taskExecutor.aroundOnClick(new GameItemEnterInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public GameItemEnterListener(GameItemHorizontalHolder gameItemHorizontalHolder) {
        this.holder = gameItemHorizontalHolder;
    }
}
