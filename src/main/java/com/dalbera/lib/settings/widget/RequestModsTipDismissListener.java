/*
 * Click handler for the tip's button, routed through the same TaskExecutor around-click advice as
 * the icon listener but with its own join point. Its dispatchClick only calls the layout's
 * resetViews. That hides the tip parts and marks the tip through SettingConfigHelper, with no
 * statistic call and no mods request.
 */
package com.dalbera.lib.settings.widget;

import android.view.View;

import app.aspect.TaskExecutor;
import ui.tiplayout.RequestModsTipDismissClosure;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RequestModsTipDismissListener implements View.OnClickListener {
    public final RequestModsTipLayout layout;

    public RequestModsTipDismissListener(RequestModsTipLayout layout){
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        try {
            // This listener is both this and target of the join point, and the clicked view is its
            // argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] state = {this, v, joinPoint};
            executor.aroundOnClick(new RequestModsTipDismissClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // AspectJ join point of the click handler
    private static JoinPoint.StaticPart clickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("RequestModsTipLayout.java", RequestModsTipDismissListener.class);
        // Same static-part shape as the icon listener, for a public void onClick(View v).
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.widget.RequestModsTipLayout$2", "android.view.View", "v", "", "void"), 87);
    }

    /**
     * Unlike the icon listener, nothing here throws a checked exception.
     */
    public static final void dispatchClick(RequestModsTipDismissListener listener, View view, JoinPoint joinPoint) {
        RequestModsTipLayout.resetLayout(listener.layout);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Sets clickJoinPoint when the class loads, before any click needs it.
        initJoinPoints();
    }
}
