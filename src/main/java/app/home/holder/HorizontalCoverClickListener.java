/*
 * Handles a click on the horizontal cover card's title bar. onClick builds a join point and a
 * CoverClickWrapper closure for TaskExecutor.aroundOnClick, and the closure calls handleClick,
 * which hands the holder's context and bound bean to AdBean.checkAndGoto.
 */
package app.home.holder;

import android.view.View;

import com.dalbera.android.bean.ad.AdBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class HorizontalCoverClickListener implements View.OnClickListener {

    public final HorizontalCoverHolder holder;

    public HorizontalCoverClickListener(HorizontalCoverHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // the click is routed through the aspect, which calls handleClick
        try {
            // The static block sets signature when the class loads. This listener is both this and
            // target, and the view is the only argument.
            JoinPoint joinPoint = Factory.makeJP(signature, this, this, view);
            TaskExecutor.getInstance().aroundOnClick(new CoverClickWrapper(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private static JoinPoint.StaticPart signature;

    private static void initJoinPoint() {
        Factory factory = new Factory("HomeHorizontalCoverHolder.java", HorizontalCoverClickListener.class);
        signature = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.home.HomeHorizontalCoverHolder$1", "android.view.View", "v", "", "void"),
                63);
    }

    static {
        initJoinPoint();
    }

    /**
     * Rethrows any Throwable unchanged, without a throws clause on onClick.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static final void handleClick(HorizontalCoverClickListener listener, View view, JoinPoint joinPoint) {
        // The bean is read when the click runs, so it is whatever the card holds at that moment,
        // not what it held when the listener was created.
        AdBean.checkAndGoto(HorizontalCoverHolder.getHolderContext(listener.holder), (AdBean) HorizontalCoverHolder.getItemBean(listener.holder));
    }
}
