/*
 * Passes a tap on an edition row's booking button to the holder's TorsanorActionListener. It picks
 * cancel or book from the status in the row's torsanorInfo. The listener is built with the bean
 * and adapter position that the holder is binding. onClick wraps the call in a
 * GameDetailEditionClickInvoker and hands it to TaskExecutor.aroundOnClick, and the invoker's run
 * calls handleEditionClick.
 */
package app.adapter.game.detail;

import android.view.View;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditionClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    /**
     * The bean and position are fixed when the listener is built. GameDetailEditionHolder.bind
     * puts a new listener on the button for each item, so they match what the row shows.
     */
    public final GameInfoAndTagBean bean;
    public final GameDetailEditionHolder holder;
    /**
     * This adapter position is passed to the callbacks so the receiver can find the row that was
     * tapped.
     */
    public final int position;

    public EditionClickListener(GameDetailEditionHolder gameDetailEditionHolder, GameInfoAndTagBean gameInfoAndTagBean, int position) {
        this.holder = gameDetailEditionHolder;
        this.bean = gameInfoAndTagBean;
        this.position = position;
    }

    private static void initJoinPoint() {
        Factory joinPointFactory = new Factory("GameDetailEditionHolder.java", EditionClickListener.class);
        clickJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.game.detail.GameDetailEditionHolder$1", "android.view.View", "v", "", "void"), 45);
    }

    public static final void handleEditionClick(EditionClickListener editionClickListener, View view, JoinPoint joinPoint) {
        // torsanorInfo is read without a null check; the button this listener sits on is only
        // visible when torsanorInfo is set.
        if (editionClickListener.bean.torsanorInfo.myStatus == 2) {
            // Status 2 goes to onCancelTorsanor and any other status goes to onTorsanor. Both
            // calls are skipped when no listener has been set, and the tap then does nothing.
            if (GameDetailEditionHolder.listenerOf(editionClickListener.holder) != null) {
                GameDetailEditionHolder.listenerOf(editionClickListener.holder).onCancelTorsanor(editionClickListener.position);
            }
        } else if (GameDetailEditionHolder.listenerOf(editionClickListener.holder) != null) {
            GameDetailEditionHolder.listenerOf(editionClickListener.holder).onTorsanor(editionClickListener.position);
        }
    }

    static {
        initJoinPoint();
    }

    // Routes the click through the aspect's around advice.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            Object[] args = {this, view, joinPoint};
            taskExecutor.aroundOnClick(new GameDetailEditionClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
