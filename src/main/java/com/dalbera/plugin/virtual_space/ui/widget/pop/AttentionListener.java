/*
 * Handles the notice entry of the main pop layout's menu. A click builds an AspectJ join point
 * from the class-wide static part, wraps the listener, the view and that join point in an invoker,
 * and passes the invoker to TaskExecutor.aroundOnClick. The work of the click sits in handleClick.
 * It logs a toolbox stat, opens a ConfigNoticeDialog through DialogManager and then dismisses the
 * pop through the layout's pop listener, if one is set.
 */
package com.dalbera.plugin.virtual_space.ui.widget.pop;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import virtualspace.dialog.ConfigNoticeDialog;
import app.ui.helper.DialogManager;
import app.ui.stats.StatEvents;
import app.virtual.ui.pop.VSMainPopFInvoker;

public class AttentionListener implements View.OnClickListener {

    /**
     * Built once by the static initializer and shared by every instance; each click only pairs it
     * with the current target and view.
     */
    private static JoinPoint.StaticPart joinPoint;

    private final VSMainPopLayout layout;

    static {
        initJoinPoint();
    }

    public AttentionListener(VSMainPopLayout layout) {
        this.layout = layout;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("VSMainPopLayout.java", AttentionListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout$6",
                        "android.view.View", "v", "", "void"), 95);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            VSMainPopFInvoker invoker = new VSMainPopFInvoker(new Object[]{this, v, clickJoinPoint});
            executor.aroundOnClick(invoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow never returns, and the throw keyword only satisfies flow analysis, so
            // any Throwable from the executor leaves onClick unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    public static final void handleClick(AttentionListener listener, View v, JoinPoint joinPoint) {
        StatEvents.logToolbox("工具箱（注意事项）");
        ConfigNoticeDialog dialog = new ConfigNoticeDialog(listener.layout.getContext());
        dialog.setGmsNotice(false);
        DialogManager.getInstance().addDialog(listener.layout.getContext(), dialog);
        // The pop listener stays null until setOnMainPopListener is called; in that case this step
        // is skipped, but the dialog has already been added.
        if (VSMainPopLayout.getPopListener(listener.layout) != null) {
            VSMainPopLayout.getPopListener(listener.layout).dismiss();
        }
    }

    // Rethrows a checked throwable from the advice without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
