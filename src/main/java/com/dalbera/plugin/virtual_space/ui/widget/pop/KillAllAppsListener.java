/*
 * Carries out the kill-all step for the dialog that VSMainPopLayout.showKillAllDialog builds,
 * where it is set as the dialog's negative listener. onClick sends the click through
 * TaskExecutor.aroundOnClick with an invoker wrapping the listener, the view and a new join point.
 * handleClick calls DialogManager.dismissAll for the stored context, logs a stat and then runs
 * three kill calls in a fixed order.
 */
package com.dalbera.plugin.virtual_space.ui.widget.pop;

import android.content.Context;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.ui.helper.DialogManager;
import f1.u.e.i.h.p.provider_call.ProviderCaller;
import app.ui.stats.StatEvents;
import app.host.util.ProcessUtils;
import app.virtual.ui.pop.VSMainPopIInvoker;

public class KillAllAppsListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint;

    private final VSMainPopLayout layout;
    /**
     * The context given by showKillAllDialog; handleClick uses it instead of the layout's own
     * context for dismissAll and killFozaProcesses.
     */
    private final Context context;

    static {
        initJoinPoint();
    }

    public KillAllAppsListener(VSMainPopLayout layout, Context context) {
        this.layout = layout;
        this.context = context;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("VSMainPopLayout.java", KillAllAppsListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout$9",
                        "android.view.View", "v", "", "void"), 146);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            VSMainPopIInvoker invoker = new VSMainPopIInvoker(new Object[]{this, v, clickJoinPoint});
            executor.aroundOnClick(invoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so the original Throwable leaves onClick unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    public static final void handleClick(KillAllAppsListener listener, View v, JoinPoint joinPoint) {
        // Dialogs are cleared before any kill call runs, and this handler never touches the pop
        // listener.
        DialogManager.getInstance().dismissAll(listener.context);
        StatEvents.logToolbox("工具箱（一键修复）");
        UIApp.getInstance().killAllApps(null);
        ProviderCaller.killProcess(false);
        ProcessUtils.killFozaProcesses(listener.context, false);
    }

    // Rethrows a checked throwable from the advice without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
