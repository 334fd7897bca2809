/*
 * Handles clicks on the discover row's title. onClick packs itself, the view and a fresh join
 * point into an ExternalMoreInvoker closure and passes it to TaskExecutor.aroundOnClick. The
 * static onClick forwards to GameDiscoverTopicHolder.dispatchClickMore, which starts the
 * statistics-wrapped more-click.
 */
package app.discover.holder;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MoreClickListener implements View.OnClickListener {

    static {
        // clickPoint is built once on class load, so it exists before any onClick creates a join
        // point from it.
        initPointcut();
    }

    public final GameDiscoverTopicHolder holder;

    public MoreClickListener(GameDiscoverTopicHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, v, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ExternalMoreInvoker(args).linkClosureAndJoinPoint(69648);
            executor.aroundOnClick(proceedingJoinPoint);
        } catch (Throwable throwable) {
            // Any Throwable from the aspect is rethrown unchecked, since
            // View.OnClickListener.onClick declares no exceptions.
            throw sneakyThrow(throwable);
        }
    }

    private static JoinPoint.StaticPart clickPoint;

    private static void initPointcut() {
        Factory factory = new Factory("GameDiscoverTopicHolder.java", MoreClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.game.discover.GameDiscoverTopicHolder$1", "android.view.View", "v", "", "void"), 31);
    }

    public static final void onClick(MoreClickListener moreClickListener, View v, JoinPoint joinPoint) throws Throwable {
        // dispatchClickMore declares Throwable, which this static method passes on through its own
        // throws clause.
        GameDiscoverTopicHolder.dispatchClickMore(moreClickListener.holder);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
