/*
 * A tap on the propaganda banner becomes an AspectJ join point. onClick builds that join point
 * from a static part made once during class initialization. It places listener, view and join
 * point in a TopicListClickWrapper and passes that to TaskExecutor.aroundOnClick. The work of the
 * click lives in onClick_aroundBody0.
 */
package app.home.holder;

import android.view.View;

import app.aspect.TaskExecutor;
import app.statistics.InvitationStatistics;
import com.dalbera.lib.app.LibApplication;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on the propaganda banner: opens the account page and records the click, through
 * TaskExecutor.
 */
public class PropagandaClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Holder whose context is read when the click runs, not when the listener is made.
     */
    public final OrderPropagandaHolder owner;

    public PropagandaClickListener(OrderPropagandaHolder holder) {
        this.owner = holder;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("HomeItemOrderPropagandaHolder.java", PropagandaClickListener.class);
        // Signature of an onClick(View) on the listed type; the static block builds it once, so
        // every onClick reuses it.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.home.HomeItemOrderPropagandaHolder$1", "android.view.View", "v", "", "void"), 60);
    }

    public static final void onClick_aroundBody0(PropagandaClickListener listener, View view, JoinPoint joinPoint) throws NoSuchMethodException {
        // The account page opens before the statistic is recorded; if openAccount throws, no click
        // is recorded.
        LibApplication.instance.openAccount(OrderPropagandaHolder.getContext(listener.owner));
        InvitationStatistics.statisticPropagandaClick();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            TaskExecutor aspect = TaskExecutor.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The state array order must match the casts in TopicListClickWrapper.
            aspect.aroundOnClick(new TopicListClickWrapper(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the advice's Throwable as is, checked or not, so onClick needs no throws
            // clause.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows whatever the advice threw without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoint();
    }
}
