/*
 * Click handling for the debug page's check-URL row, with every click routed through the
 * TaskExecutor aspect before the URL changes. onClick packs the listener, the view and a fresh
 * join point into a BaseUrlSwitchCall and hands it to aroundOnClick. When the aspect lets the
 * closure run, toggleBaseUrl swaps the stored check URL and asks the owning fragment to redraw its
 * label.
 */
package app.settings.debug;

import android.view.View;

import app.analytics.SettingConfigHelper;

import app.aspect.TaskExecutor;

public class BaseUrlSwitchListener implements View.OnClickListener {
    /**
     * The static initializer builds this once, and every instance shares it; each click's join
     * point is made from it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart staticPart;

    public final DebugSettingFragment fragment;

    static {
        initStaticPart();
    }

    public BaseUrlSwitchListener(DebugSettingFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory;
        staticPart = (factory = new org.aspectj.runtime.reflect.Factory("DebugSettingFragment.java", BaseUrlSwitchListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.fragment.debug.DebugSettingFragment$3",
                "android.view.View", "v", "", "void"), 51);
    }

    public static final void toggleBaseUrl(BaseUrlSwitchListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // Only an exact match with the first fixed URL switches to the second; any other stored
        // value, null included, switches back to the first.
        if ("https://www.google.com/".equals(SettingConfigHelper.getInstance().getCheckUrl())) {
            SettingConfigHelper.getInstance().setCheckUrl("https://www.baidu.com/");
        } else {
            SettingConfigHelper.getInstance().setCheckUrl("https://www.google.com/");
        }
        DebugSettingFragment.refreshPushUrl(listener.fragment);
    }

    // 点击经切面转发，实际处理在 toggleBaseUrl 中
    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The closure is linked to the join point and passed to the aspect; if aroundOnClick
            // does not proceed, toggleBaseUrl never runs.
            executor.aroundOnClick(new BaseUrlSwitchCall(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw throwUnchecked(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
