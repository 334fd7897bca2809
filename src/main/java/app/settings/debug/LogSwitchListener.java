/*
 * Click handling for the debug page's log-switch row, routed through the TaskExecutor aspect.
 * onClick wraps the listener, the view and a fresh join point in a LogSwitchCall for
 * aroundOnClick. When the closure runs, toggleLogSwitch inverts the log flag in
 * SettingConfigHelper and has the fragment redraw its label.
 */
package app.settings.debug;

import android.view.View;

import app.analytics.SettingConfigHelper;

import app.aspect.TaskExecutor;

public class LogSwitchListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by all instances; a new join point is made
     * from it on each click.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart staticPart;

    public final DebugSettingFragment fragment;

    static {
        initStaticPart();
    }

    public LogSwitchListener(DebugSettingFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory;
        staticPart = (factory = new org.aspectj.runtime.reflect.Factory("DebugSettingFragment.java", LogSwitchListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.fragment.debug.DebugSettingFragment$1",
                "android.view.View", "v", "", "void"), 35);
    }

    public static final void toggleLogSwitch(LogSwitchListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // The flag is read and then written back inverted; for example, stored true becomes false,
        // and the label refresh below then shows the off text.
        SettingConfigHelper.getInstance().setLogEnable(!SettingConfigHelper.getInstance().isLogEnable());
        DebugSettingFragment.refreshLogSwitch(listener.fragment);
    }

    // 点击经切面转发，实际处理在 toggleLogSwitch 中
    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The closure is linked to the join point; if aroundOnClick does not proceed, the flag
            // stays unchanged.
            executor.aroundOnClick(new LogSwitchCall(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw throwUnchecked(throwable);
        }
    }

    /**
     * The caught Throwable is rethrown unchanged through the type parameter, so checked exceptions
     * from the aspect leave onClick without being wrapped.
     */
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
