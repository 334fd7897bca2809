/*
 * Handles taps on GameDetailMoreView. The toggle is not run directly: onClick wraps the click in
 * an AspectJ join point and hands it to TaskExecutor.aroundOnClick through
 * DetailMoreClickDispatch, and handleClick carries the body that flips the view. The static
 * join-point description is built once, when the class loads.
 */
package com.dalbera.android.widget.game.detail;

import android.view.View;

import app.game.detail.click.DetailMoreClickDispatch;
import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MoreClickListener implements View.OnClickListener {

    /**
     * Describes the onClick signature once and is shared by every instance; each click reuses it
     * in Factory.makeJP.
     */
    private static JoinPoint.StaticPart joinPointInfo;

    public final GameDetailMoreView moreView;

    static {
        initJoinPoints();
    }

    public MoreClickListener(GameDetailMoreView view) {
        this.moreView = view;
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("GameDetailMoreView.java", MoreClickListener.class);
        joinPointInfo = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.android.widget.game.detail.GameDetailMoreView$1", "android.view.View", "v", "", "void"), 54);
    }

    /**
     * Ignores v and point and only flips the view between folded and expanded.
     */
    public static final void handleClick(MoreClickListener listener, View v, JoinPoint point) {
        listener.moreView.toggleExpanded();
    }

    // 点击经由切面分发，实际处理在 handleClick 中
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPointInfo, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            // The order listener, view, join point matches the parameters of handleClick.
            Object[] args = {this, v, point};
            executor.aroundOnClick(new DetailMoreClickDispatch(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Lets any Throwable, checked ones included, leave onClick unwrapped; the unchecked cast to T
     * means the compiler asks for no throws clause, and the return type exists only so the call
     * site can be written with throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
