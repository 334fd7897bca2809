/*
 * Reports each tap to TaskExecutor.aroundOnClick as a join point rather than acting at once.
 * dispatchClick, reached through SettingOpenPageClickInvoker.run, passes the fragment's activity
 * on through openAccessibilityGuide. The static part is shared by all instances and built once,
 * when the class loads.
 */
package app.settings.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

/**
 * Handles clicks on the auto-install row. The click is sent through TaskExecutor as a closure,
 * which then calls openAccessibilityGuide on the owner fragment.
 */
public class SettingOpenPageClickListener implements View.OnClickListener {


    //引入织入代码
    private static JoinPoint.StaticPart joinPoint;
    static {
        initJoinPoint();
    }
    private static void initJoinPoint() {
        Factory factory = new Factory("SettingFragment.java", SettingOpenPageClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.settings.SettingFragment$2", "android.view.View", "v", "", "void"), 70);
    }

    public static final void dispatchClick(SettingOpenPageClickListener listener, View v, JoinPoint joinpoint) {
        listener.owner.openAccessibilityGuide(v);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            // The three-slot array is the closure's state. linkClosureAndJoinPoint binds this
            // closure to the join point in the last slot and returns it.
            TaskExecutor.getInstance().aroundOnClick(new SettingOpenPageClickInvoker(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 原样抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so checked throwables pass through without wrapping.
        throw (T) thrown;
    }

    public final SettingFragment owner;

    public SettingOpenPageClickListener(SettingFragment owner) {
        this.owner = owner;
    }
}
