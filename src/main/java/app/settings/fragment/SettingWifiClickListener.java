/*
 * Handles taps on the Wi-Fi-only download row. dispatchClick flips the fragment's
 * downloadWifiCheck box through toggleDownByWifi. onClick builds a join point from the class's
 * static part and hands a ViewClickInvoker, linked to it, to TaskExecutor.aroundOnClick.
 */
package app.settings.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class SettingWifiClickListener implements View.OnClickListener {

    //引入织入代码
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("SettingFragment.java", SettingWifiClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.settings.SettingFragment$1", "android.view.View", "v", "", "void"), 64);
    }

    public static final void dispatchClick(SettingWifiClickListener listener, View v, JoinPoint joinpoint) {
        listener.owner.toggleDownByWifi(v);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            // linkClosureAndJoinPoint takes the join point from the array's last slot and attaches
            // this closure to it, so the join point must stay last.
            TaskExecutor.getInstance().aroundOnClick(new ViewClickInvoker(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 原样抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked under erasure, so the throwable is rethrown unchanged.
        throw (T) thrown;
    }

    public final SettingFragment owner;

    public SettingWifiClickListener(SettingFragment owner) {
        this.owner = owner;
    }
}
