/*
 * Handles the edit entry of the main pop layout's menu. onClick routes the click through
 * TaskExecutor.aroundOnClick with an invoker that wraps the listener, the view and a join point
 * made from the shared static part. handleClick logs a toolbox stat and calls onEditClick on the
 * layout's pop listener. Unlike most of its sibling listeners, it does not dismiss the pop itself.
 */
package com.dalbera.plugin.virtual_space.ui.widget.pop;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.ui.stats.StatEvents;
import app.virtual.ui.pop.VSMainPopBInvoker;

public class EditToolboxListener implements View.OnClickListener {

    /**
     * Created once at class load and shared; each click pairs it with this listener and the
     * clicked view.
     */
    private static JoinPoint.StaticPart joinPoint;

    private final VSMainPopLayout layout;

    static {
        initJoinPoint();
    }

    public EditToolboxListener(VSMainPopLayout layout) {
        this.layout = layout;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("VSMainPopLayout.java", EditToolboxListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout$2",
                        "android.view.View", "v", "", "void"), 56);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            VSMainPopBInvoker invoker = new VSMainPopBInvoker(new Object[]{this, v, clickJoinPoint});
            executor.aroundOnClick(invoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally, so any Throwable, checked or not, leaves onClick
            // unchanged.
            throw sneakyThrow(throwable);
        }
    }

    public static final void handleClick(EditToolboxListener listener, View v, JoinPoint joinPoint) {
        StatEvents.logToolbox("工具箱（编辑列表）");
        // Without a pop listener the stat is still logged, but nothing else happens.
        if (VSMainPopLayout.getPopListener(listener.layout) != null) {
            VSMainPopLayout.getPopListener(listener.layout).onEditClick();
        }
    }

    // Rethrows a checked throwable from the advice without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
