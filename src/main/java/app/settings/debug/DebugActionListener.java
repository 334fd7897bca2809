/*
 * Click handling for the debug page's update-check row, routed through the TaskExecutor aspect.
 * onClick builds a join point from the shared static part, wraps the listener, the view and the
 * join point in a DebugActionCall, and hands it to aroundOnClick. When the closure runs,
 * runDebugAction starts an update check against the fragment's host activity.
 */
package app.settings.debug;

import android.view.View;


import app.aspect.TaskExecutor;
import app.update.UpdateChecker;

public class DebugActionListener implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart staticPart;

    public final DebugSettingFragment fragment;

    static {
        initStaticPart();
    }

    public DebugActionListener(DebugSettingFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory;
        staticPart = (factory = new org.aspectj.runtime.reflect.Factory("DebugSettingFragment.java", DebugActionListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.fragment.debug.DebugSettingFragment$4",
                "android.view.View", "v", "", "void"), 63);
    }

    public static final void runDebugAction(DebugActionListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // The activity is read from the fragment at click time, not when the listener is made, and
        // checkUpdate receives false as its second argument.
        UpdateChecker.getInstance().checkUpdate(DebugSettingFragment.updateActivityOf(listener.fragment), false);
    }

    // 点击经切面转发，实际处理在 runDebugAction 中
    @Override
    public void onClick(View v) {
        try {
            // The listener is passed as both this and target, and the clicked view is the join
            // point's only argument.
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, v, joinPoint};
            executor.aroundOnClick(new DebugActionCall(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw throwUnchecked(throwable);
        }
    }

    /**
     * The caught Throwable is rethrown as it is, checked or not, with no wrapping; the caller
     * writes throw so the catch block still ends in a throw.
     */
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
