package app.settings.debug;

import android.view.View;

import com.dalbera.lib.app.LibApplication;

import app.executor.TaskExecutor;

/**
 * Forwards the update check click through the aspect executor to runDebugAction.
 */
public class DebugActionListener implements View.OnClickListener {
    private static n1.a.b.c.b staticPart;

    public final DebugSettingFragment fragment;

    static {
        initStaticPart();
    }

    public DebugActionListener(DebugSettingFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        n1.a.c.c.e factory;
        // Built once when the class loads; every onClick passes this shared description to the
        // join point factory.
        staticPart = (factory = new n1.a.c.c.e("DebugSettingFragment.java", DebugActionListener.class))
                .H("method-execution",
                factory.E("1", "onClick", "com.dalbera.lib.settings.fragment.debug.DebugSettingFragment$4",
                "android.view.View", "v", "", "void"), 63);
    }

    /**
     * Passes the fragment's current activity to checkUpdate; the activity is read when the click
     * is handled.
     */
    public static final void runDebugAction(DebugActionListener listener, View v, n1.a.b.c joinPoint) {
        LibApplication.instance.checkUpdate(DebugSettingFragment.updateActivityOf(listener.fragment));
    }

    // 点击经切面转发，实际处理在 runDebugAction 中
    @Override
    public void onClick(View v) {
        try {
            n1.a.b.c joinPoint = n1.a.c.c.e.w(staticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, v, joinPoint};
            executor.execute(new DebugActionCall(args).e(69648));
        } catch (Throwable throwable) {
            throw throwUnchecked(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
