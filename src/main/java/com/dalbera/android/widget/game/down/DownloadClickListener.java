/*
 * Routes each click through an AspectJ around-advice. onClick builds a join point and hands
 * TaskExecutor.aroundOnClick a closure, and the real body, onClickBody, forwards the wrapped
 * listener to owner.handleClick. The static part describing the intercepted method is built once,
 * when the class loads.
 */
package com.dalbera.android.widget.game.down;

import android.view.View;

import app.common.base.aspect.click.closure.ClickAroundClosure;
import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DownloadClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickPart;
    public final GameDownloadHorizontalIBtn owner;
    public final View.OnClickListener listener;

    static {
        initStaticParts();
    }

    public DownloadClickListener(GameDownloadHorizontalIBtn owner, View.OnClickListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    // Describes the intercepted onClick execution for the aspect.
    private static void initStaticParts() {
        Factory factory;
        onClickPart = (factory = new Factory("GameDownloadHorizontalIBtn.java", DownloadClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.widget.game.down.GameDownloadHorizontalIBtn$2",
                "android.view.View", "v", "", "void"), 256);
    }

    // The original click body, invoked by the aspect through the closure.
    public static final void onClickBody(DownloadClickListener clickListener, View view, JoinPoint joinPoint) {
        clickListener.owner.handleClick(clickListener.listener);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            // The order this, view, join point matches the parameters of onClickBody.
            Object[] args = {this, v, joinPoint};
            executor.aroundOnClick(new ClickAroundClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked ones included, is rethrown unchanged even
            // though onClick declares none.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
