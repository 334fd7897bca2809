/*
 * Click handling for the debug page's message-environment row, routed through the TaskExecutor
 * aspect. onClick wraps the listener, the view and a fresh join point in an EnvSwitchCall for
 * aroundOnClick. When the closure runs, toggleEnv flips the environment stored in ConfigManager,
 * asks the application to resubscribe its language topic, and then has the fragment redraw the
 * environment label.
 */
package app.settings.debug;

import android.view.View;

import com.dalbera.lib.app.LibApplication;

import app.config3.ConfigManager;

import app.aspect.TaskExecutor;

public class EnvSwitchListener implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart staticPart;

    public final DebugSettingFragment fragment;

    static {
        initStaticPart();
    }

    public EnvSwitchListener(DebugSettingFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory;
        staticPart = (factory = new org.aspectj.runtime.reflect.Factory("DebugSettingFragment.java", EnvSwitchListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.fragment.debug.DebugSettingFragment$5",
                "android.view.View", "v", "", "void"), 69);
    }

    public static final void toggleEnv(EnvSwitchListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // Only an exact stored "release_" becomes "debug_"; any other value, null included,
        // becomes "release_".
        if ("release_".equals(ConfigManager.getInstance().getMsgEnv())) {
            ConfigManager.getInstance().setMsgEnv("debug_");
        } else {
            ConfigManager.getInstance().setMsgEnv("release_");
        }
        // The resubscription runs after setMsgEnv and before the label is redrawn.
        LibApplication.instance.resubscribeLanguageTopic();
        DebugSettingFragment.refreshEnvLabel(listener.fragment);
    }

    // 点击经切面转发，实际处理在 toggleEnv 中
    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The closure is linked to the join point; if aroundOnClick does not proceed, the
            // environment stays as it was.
            executor.aroundOnClick(new EnvSwitchCall(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw throwUnchecked(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
