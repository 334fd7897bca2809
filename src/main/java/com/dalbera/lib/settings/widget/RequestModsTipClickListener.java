/*
 * Click handler for the tip layout's icon that runs each click through an AspectJ around-advice.
 * onClick builds a join point from the static part created in the class initializer. It then
 * passes TaskExecutor.aroundOnClick a closure holding this listener, the view and that join point.
 * dispatchClick does the click's work: it resets the tip views, runs the statistic call for the
 * layout's type, then requests mods for the layout's game.
 */
package com.dalbera.lib.settings.widget;

import android.view.View;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.aspect.TaskExecutor;
import ui.tiplayout.RequestModsTipClickClosure;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RequestModsTipClickListener implements View.OnClickListener {
    public final RequestModsTipLayout layout;

    public RequestModsTipClickListener(RequestModsTipLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point records this listener as both this and target, with the clicked view
            // as its only argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] state = {this, v, joinPoint};
            executor.aroundOnClick(new RequestModsTipClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // AspectJ join point of the click handler
    private static JoinPoint.StaticPart clickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("RequestModsTipLayout.java", RequestModsTipClickListener.class);
        // The static part describes a method-execution of a public void onClick(View v); the
        // advice sees this signature for every click.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.widget.RequestModsTipLayout$1", "android.view.View", "v", "", "void"), 59);
    }

    /**
     * A type matching no case, including the default 0, only skips the statistic call. The mods
     * request still runs with whatever bean was set, which may be null.
     */
    public static final void dispatchClick(RequestModsTipClickListener listener, View view, JoinPoint joinPoint) throws Throwable {
        RequestModsTipLayout.resetLayout(listener.layout);
        switch (RequestModsTipLayout.getType(listener.layout)) {
            case RequestModsTipLayout.TYPE_HOME:
                RequestModsTipLayout.invokeHomeRequest(listener.layout);
                break;
            case RequestModsTipLayout.TYPE_FIND:
                RequestModsTipLayout.invokeFindRequest(listener.layout);
                break;
            case RequestModsTipLayout.TYPE_RANKING:
                RequestModsTipLayout.invokeRankingRequest(listener.layout);
                break;
        }
        GameInfoAndTagBean bean = RequestModsTipLayout.getGameInfoAndTagBean(listener.layout);
        RequestModsTipLayout.requestGameMods(listener.layout.getContext(),bean);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs when the class loads, so clickJoinPoint is set before any onClick can build a join
        // point from it.
        initJoinPoints();
    }

}
