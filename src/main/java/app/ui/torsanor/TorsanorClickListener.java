/*
 * Opens a game's detail page when a row in a booking list is tapped. It passes the holder's
 * context and the game id as a string. onClick builds a JoinPoint from the static part made in the
 * class initializer. It wraps itself, the view and that join point in a TorsanorClickInvoker and
 * hands the closure to TaskExecutor.aroundOnClick. The invoker's run then calls openGame.
 */
package app.ui.torsanor;

import android.view.View;

import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import app.aspect.TaskExecutor;
import app.navigation.PageLauncher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TorsanorClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    public final TorsanorGameHolder holder;
    /**
     * Set when the holder binds. TorsanorGameHolder makes a new listener on each bind, so the id
     * that opens belongs to the item the row shows.
     */
    public final TorsanorGameItem item;

    public TorsanorClickListener(TorsanorGameHolder torsanorGameHolder, TorsanorGameItem torsanorGameItem) {
        this.holder = torsanorGameHolder;
        this.item = torsanorGameItem;
    }

    private static void initJoinPoint() {
        Factory joinPointFactory = new Factory("GameItemTorsanorHolder.java", TorsanorClickListener.class);
        clickJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.game.torsanor.GameItemTorsanorHolder$1", "android.view.View", "v", "", "void"), 58);
    }

    public static final void openGame(TorsanorClickListener torsanorClickListener, View view, JoinPoint joinPoint) {
        // String.valueOf turns gameId into text, so a numeric id of 42 becomes "42". The context
        // is read from the holder when the click happens.
        PageLauncher.openDetail(TorsanorGameHolder.contextOf(torsanorClickListener.holder), String.valueOf(torsanorClickListener.item.gameId));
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
            taskExecutor.aroundOnClick(new TorsanorClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
