/*
 * Click handling for the debug page's proxy-switch row, routed through the TaskExecutor aspect.
 * onClick wraps the listener, the view and a fresh join point in a ProxySwitchCall for
 * aroundOnClick. When the closure runs, toggleProxySwitch inverts the proxy flag in
 * SettingConfigHelper and has the fragment redraw its label.
 */
package app.settings.debug;

import android.view.View;

import app.analytics.SettingConfigHelper;

import app.aspect.TaskExecutor;

public class ProxySwitchListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by all instances; each click makes its own
     * join point from it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart staticPart;

    public final DebugSettingFragment fragment;

    static {
        initStaticPart();
    }

    public ProxySwitchListener(DebugSettingFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory;
        staticPart = (factory = new org.aspectj.runtime.reflect.Factory("DebugSettingFragment.java", ProxySwitchListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.fragment.debug.DebugSettingFragment$2",
                "android.view.View", "v", "", "void"), 43);
    }

    public static final void toggleProxySwitch(ProxySwitchListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // The flag is read and then written back inverted; for example, stored false becomes true,
        // and the refresh below then shows the on text.
        SettingConfigHelper.getInstance().setProxyEnable(!SettingConfigHelper.getInstance().isProxyEnable());
        DebugSettingFragment.refreshProxySwitch(listener.fragment);
    }

    // 点击经切面转发，实际处理在 toggleProxySwitch 中
    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The closure is linked to the join point; if aroundOnClick does not proceed, the
            // proxy flag stays unchanged.
            executor.aroundOnClick(new ProxySwitchCall(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw throwUnchecked(throwable);
        }
    }

    /**
     * Any Throwable caught from the aspect is rethrown as it is, checked or not, with no wrapper
     * exception.
     */
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
