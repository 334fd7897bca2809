/*
 * Handles a click on one cover's torsanor row. onClick wraps the call in a join point and a
 * CoverItemClickWrapper closure and hands it to TaskExecutor.aroundOnClick; the closure then calls
 * handleClick, which cancels or books through the holder's listener. The bean and position are
 * fixed when the listener is made, and a new listener is made at each bind of a cover item.
 */
package app.home.holder;

import android.view.View;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class CoverItemClickListener implements View.OnClickListener {

    public final GameInfoAndTagBean bean;

    /**
     * Adapter position captured at bind time and passed unchanged to the listener callbacks.
     */
    public final int position;

    public final HorizontalCoverHolder.CoverItemHolder holder;

    public CoverItemClickListener(HorizontalCoverHolder.CoverItemHolder holder, GameInfoAndTagBean bean, int position) {
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // the click is routed through the aspect, which calls handleClick
        try {
            // The static block sets signature when the class loads, so it exists before any click.
            // This listener is both this and target, and the view is the only argument.
            JoinPoint joinPoint = Factory.makeJP(signature, this, this, view);
            // The array order here must match the casts in CoverItemClickWrapper.run.
            TaskExecutor.getInstance().aroundOnClick(new CoverItemClickWrapper(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private static JoinPoint.StaticPart signature;

    private static void initJoinPoint() {
        Factory factory = new Factory("HomeHorizontalCoverHolder.java", CoverItemClickListener.class);
        signature = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.home.HomeHorizontalCoverHolder$HomeHorizontalCoverItemHolder$1", "android.view.View", "v", "", "void"),
                160);
    }

    static {
        initJoinPoint();
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, leave onClick unchanged. Throwing the
     * return value only satisfies the rule that the catch block must end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Status 2 means cancel an existing torsanor; every other status books one. Nothing happens
     * with no listener, and torsanorInfo must be non-null.
     */
    public static final void handleClick(CoverItemClickListener listener, View view, JoinPoint joinPoint) {
        if (listener.bean.torsanorInfo.myStatus == 2) {
            if (HorizontalCoverHolder.CoverItemHolder.getListener(listener.holder) != null) {
                HorizontalCoverHolder.CoverItemHolder.getListener(listener.holder).onCancelTorsanor(listener.position);
            }
        } else {
            if (HorizontalCoverHolder.CoverItemHolder.getListener(listener.holder) != null) {
                HorizontalCoverHolder.CoverItemHolder.getListener(listener.holder).onTorsanor(listener.position);
            }
        }
    }
}
