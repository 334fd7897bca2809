package app.settings.debug;

import android.view.View;

import app.analytics.SettingConfigHelper;

import app.executor.TaskExecutor;

/**
 * Handles the log switch click; the click runs through the aspect executor, and toggleLogSwitch
 * does the work.
 */
public class LogSwitchListener implements View.OnClickListener {
    /**
     * Built once per class load and shared by every instance; it describes the onClick join point
     * passed to the aspect.
     */
    private static n1.a.b.c.b staticPart;

    public final DebugSettingFragment fragment;

    static {
        initStaticPart();
    }

    public LogSwitchListener(DebugSettingFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        n1.a.c.c.e factory;
        staticPart = (factory = new n1.a.c.c.e("DebugSettingFragment.java", LogSwitchListener.class))
                .H("method-execution",
                factory.E("1", "onClick", "com.dalbera.lib.settings.fragment.debug.DebugSettingFragment$1",
                "android.view.View", "v", "", "void"), 35);
    }

    /**
     * Flips the stored flag by reading it and writing its inverse, so two quick clicks return it
     * to where it was.
     */
    public static final void toggleLogSwitch(LogSwitchListener listener, View v, n1.a.b.c joinPoint) {
        SettingConfigHelper.getInstance().setLogEnable(!SettingConfigHelper.getInstance().isLogEnable());
        DebugSettingFragment.refreshLogSwitch(listener.fragment);
    }

    // 点击经切面转发，实际处理在 toggleLogSwitch 中
    @Override
    public void onClick(View v) {
        try {
            n1.a.b.c joinPoint = n1.a.c.c.e.w(staticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, v, joinPoint};
            executor.execute(new LogSwitchCall(args).e(69648));
        } catch (Throwable throwable) {
            // Rethrows checked exceptions from the executor without wrapping them, so callers see
            // the original type.
            throw throwUnchecked(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
