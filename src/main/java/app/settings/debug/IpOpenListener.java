/*
 * Click handling for the debug page's host-setting row, routed through the TaskExecutor aspect.
 * onClick wraps the listener, the view and a fresh join point in an IpOpenCall for aroundOnClick.
 * When the closure runs, openIpPage launches IpChangeFragment from the debug fragment's host
 * activity.
 */
package app.settings.debug;

import android.view.View;

import app.aspect.TaskExecutor;

public class IpOpenListener implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart staticPart;

    public final DebugSettingFragment fragment;

    static {
        initStaticPart();
    }

    public IpOpenListener(DebugSettingFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory;
        staticPart = (factory = new org.aspectj.runtime.reflect.Factory("DebugSettingFragment.java", IpOpenListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.fragment.debug.DebugSettingFragment$6",
                "android.view.View", "v", "", "void"), 82);
    }

    public static final void openIpPage(IpOpenListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // The activity comes from the fragment at click time, through the package accessor, and is
        // the context used to launch the IP page.
        IpChangeFragment.launch(DebugSettingFragment.ipPageActivityOf(listener.fragment));
    }

    // 点击经切面转发，实际处理在 openIpPage 中
    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The closure is linked to the join point; if aroundOnClick does not proceed, the IP
            // page is not opened.
            executor.aroundOnClick(new IpOpenCall(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw throwUnchecked(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
