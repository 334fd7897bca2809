/*
 * Opens the update log of the bound game when the update time is tapped. onClick routes the tap
 * through TaskExecutor's around-click hook, which then runs handleClick with this listener and the
 * tapped view.
 */
package app.adapter.game.detail;

import android.view.View;

import app.aspect.TaskExecutor;
import app.game.detail.GameDetailAppUpdateLogFragment;

import com.dalbera.android.bean.game.detail.GameDetailItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameDetailUpdateClickListener implements View.OnClickListener{
    public final GameDetailUpdateHolder holder;

    public GameDetailUpdateClickListener(GameDetailUpdateHolder holder) {
        this.holder = holder;
    }

    /**
     * Nothing happens before an item is bound.
     */
    public static final void handleClick(GameDetailUpdateClickListener listener, View view, JoinPoint joinPoint) {
        if (GameDetailUpdateHolder.getUpdateItem(listener.holder) == null) {
            return;
        }
        // A gameId of 0 is treated as having no game, so no page opens.
        if (((GameDetailItemBean)GameDetailUpdateHolder.getVersionItem(listener.holder)).gameId == 0) {
            return;
        }
        // The id is passed as a decimal string, for example 4521 becomes "4521".
        GameDetailAppUpdateLogFragment.open(GameDetailUpdateHolder.getContext(listener.holder), String.valueOf(((GameDetailItemBean)GameDetailUpdateHolder.getItem(listener.holder)).gameId));
    }

    // Passes the click through the around advice, which calls handleClick.
    @Override
    public void onClick(View v) {
        try {
            TaskExecutor.getInstance().aroundOnClick(new UpdateClickAction(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any checked Throwable from the hook is rethrown as is via the erased cast in
            // rethrow.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    private static JoinPoint.StaticPart joinPoint;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("GameDetailUpdateHolder.java", GameDetailUpdateClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.game.detail.GameDetailUpdateHolder$1", "android.view.View", "v", "", "void"), 25);
     }
}
