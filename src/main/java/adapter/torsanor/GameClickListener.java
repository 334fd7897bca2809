/*
 * Opens a record's detail page when its row is tapped, after the TaskExecutor aspect's
 * aroundOnClick has handled the click. onClick creates a join point from the static part built at
 * class load and bundles listener, view and join point into a GameClickAdvice for the aspect. If
 * the aspect proceeds, openGameAdvice launches the detail page for the item's game id.
 */
package adapter.torsanor;

import android.view.View;

import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.navigation.PageLauncher;
import app.aspect.TaskExecutor;

public class GameClickListener implements View.OnClickListener {

    public final TorsanorRecordsHolder holder;
    public final TorsanorGameItem item;

    public GameClickListener(TorsanorRecordsHolder holder, TorsanorGameItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        try {
            // The static part is set by the static initializer at class load, before any instance
            // can be clicked.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] state = {this, view, joinPoint};
            executor.aroundOnClick(new GameClickAdvice(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // A checked throwable from the aspect is rethrown unwrapped, keeping its original
            // type.
            throw rethrow(throwable);
        }
    }

    /**
     * The context is the holder's own field, fetched through the static accessor in
     * TorsanorRecordsHolder.
     */
    public static final void openGameAdvice(GameClickListener listener, View view, JoinPoint point){
        // The numeric gameId is passed as its decimal text, so 1234 becomes "1234".
        PageLauncher.openDetail(TorsanorRecordsHolder.getHostContext(listener.holder), String.valueOf(listener.item.gameId));
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("TorsanorRecordsHolder.java", GameClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.dalbera.android.fragment.torsanor.adapter.TorsanorRecordsHolder$2",
                "android.view.View", "v", "", "void"), 97);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
