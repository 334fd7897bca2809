/*
 * Handles taps on the clear-cache row, ending in the fragment's clearCache, which asks for
 * confirmation before deleting APK files. onClick wraps the tap in a join point and a
 * SettingCacheClearClickInvoker and passes them to TaskExecutor.aroundOnClick. The invoker's run
 * then calls dispatchClick.
 */
package app.settings.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class SettingCacheClearClickListener implements View.OnClickListener {



    //引入织入代码
    private static JoinPoint.StaticPart joinPoint;
    static {
        initJoinPoint();
    }
    private static void initJoinPoint() {
        Factory factory = new Factory("SettingFragment.java", SettingCacheClearClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.settings.SettingFragment$5", "android.view.View", "v", "", "void"), 92);
    }

    public static final void dispatchClick(SettingCacheClearClickListener listener, View v, JoinPoint joinpoint) {
        listener.owner.clearCache(v);
    }


    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            // linkClosureAndJoinPoint binds the closure to the join point held in the array's last
            // slot, so the three entries must stay in this order.
            TaskExecutor.getInstance().aroundOnClick(new SettingCacheClearClickInvoker(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 原样抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so nothing is actually cast at runtime.
        throw (T) thrown;
    }

    public final SettingFragment owner;

    public SettingCacheClearClickListener(SettingFragment owner) {
        this.owner = owner;
    }


}
