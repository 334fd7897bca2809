/*
 * Handles a tap on the title bar's pre-register button. onClick builds an AspectJ join point from
 * a static description made at class load and passes the listener, view and join point to
 * TaskExecutor.aroundOnClick through DetailTitleClickDispatch. handleClick holds the body, which
 * forwards the tapped view to the ActionClickListener given in bindGameInfo.
 */
package com.dalbera.android.widget.game.detail;

import android.view.View;

import com.dalbera.lib.widget.actionbar.ActionBasicLayout;

import app.game.detail.click.DetailTitleClickDispatch;
import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TitleClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointInfo;

    /**
     * The title layout this listener belongs to; handleClick does not read it.
     */
    public final GameDetailTitleLayout titleLayout;

    /**
     * May be null, since bindGameInfo passes on whatever it is given.
     */
    public final ActionBasicLayout.ActionClickListener clickListener;

    static {
        initJoinPoints();
    }

    public TitleClickListener(GameDetailTitleLayout layout, ActionBasicLayout.ActionClickListener listener) {
        this.titleLayout = layout;
        this.clickListener = listener;
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("GameDetailTitleLayout.java", TitleClickListener.class);
        joinPointInfo = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.android.widget.game.detail.GameDetailTitleLayout$1",
                        "android.view.View", "v", "", "void"), 98);
    }

    /**
     * With a null listener the tap does nothing.
     */
    public static final void handleClick(TitleClickListener titleClickListener, View v, JoinPoint point) {
        ActionBasicLayout.ActionClickListener listener = titleClickListener.clickListener;
        if (listener != null) {
            // Hands on the tapped view itself, so the receiver can tell which button was pressed.
            listener.onActionClick(v);
        }
    }

    // 点击经由切面分发，实际处理在 handleClick 中
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPointInfo, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            // The order listener, view, join point matches the parameters of handleClick.
            Object[] args = {this, v, point};
            executor.aroundOnClick(new DetailTitleClickDispatch(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable from the dispatch unchanged, checked ones included, without wrapping
     * it in a RuntimeException.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
