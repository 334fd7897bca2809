/*
 * Opens the archive screen when the archive row is tapped. onClick routes the tap through
 * TaskExecutor's around-click hook, which runs handleClick with this listener and the tapped view.
 */
package app.adapter.game.detail;

import android.view.View;

import com.dalbera.archive.tk.activity.TkMainActivity;

import app.aspect.TaskExecutor;
import app.statistics.StatisticsDetails;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameDetailTocaClickListener implements View.OnClickListener{
    public final GameDetailTocaHolder holder;

    public GameDetailTocaClickListener(GameDetailTocaHolder holder) {
        this.holder = holder;
    }

    /**
     * Starts TkMainActivity with the holder's context, then logs s(). Unlike the other detail
     * listeners, there is no check for a bound item, since only the context is needed.
     */
    public static final void handleClick(GameDetailTocaClickListener listener, View view, JoinPoint joinPoint) throws NoSuchMethodException {
        TkMainActivity.startMainActivity(GameDetailTocaHolder.getContext(listener.holder));
        StatisticsDetails.s();
    }

    // Passes the click through the around advice, which calls handleClick.
    @Override
    public void onClick(View v) {
        try {
            TaskExecutor.getInstance().aroundOnClick(new TocaClickAction(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // A checked NoSuchMethodException from handleClick passes through here unwrapped,
            // because rethrow's cast is erased.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    /**
     * Set by the static initializer before any click can be handled.
     */
    private static JoinPoint.StaticPart joinPoint;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("GameDetailTocaHolder.java", GameDetailTocaClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.game.detail.GameDetailTocaHolder$1", "android.view.View", "v", "", "void"), 29);
     }
}
