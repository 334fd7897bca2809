/*
 * Handles taps on the download title, which feed the fragment's onVersionTap counter. That counter
 * opens the debug settings page after more than ten taps. onClick builds a join point and passes a
 * linked SettingVersionTapClickInvoker to TaskExecutor.aroundOnClick, and the invoker's run calls
 * dispatchClick with the stored listener and view.
 */
package app.settings.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class SettingVersionTapClickListener implements View.OnClickListener {


    //引入织入代码
    private static JoinPoint.StaticPart joinPoint;
    static {
        initJoinPoint();
    }
    private static void initJoinPoint() {
        Factory factory = new Factory("SettingFragment.java", SettingVersionTapClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.settings.SettingFragment$7", "android.view.View", "v", "", "void"), 109);
    }

    public static final void dispatchClick(SettingVersionTapClickListener listener, View v, JoinPoint joinpoint) {
        listener.owner.onVersionTap(v);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            // The array order must match the invoker's casts, with the join point last for
            // linkClosureAndJoinPoint.
            TaskExecutor.getInstance().aroundOnClick(new SettingVersionTapClickInvoker(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 原样抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast never fails.
        throw (T) thrown;
    }

    public final SettingFragment owner;

    public SettingVersionTapClickListener(SettingFragment owner) {
        this.owner = owner;
    }


}
