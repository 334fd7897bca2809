/*
 * Handles taps on the delete-after-install row by flipping the fragment's installEndDelCheck box
 * through toggleDelAfterInstall. onClick builds a join point, links it to a
 * SettingDelAfterInstallClickInvoker that holds listener, view and join point, and passes it to
 * TaskExecutor.aroundOnClick. The invoker's run calls dispatchClick.
 */
package app.settings.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class SettingDelAfterInstallClickListener implements View.OnClickListener {


    //引入织入代码
    private static JoinPoint.StaticPart joinPoint;
    static {
        initJoinPoint();
    }
    private static void initJoinPoint() {
        Factory factory = new Factory("SettingFragment.java", SettingDelAfterInstallClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.settings.SettingFragment$3", "android.view.View", "v", "", "void"), 77);
    }

    public static final void dispatchClick(SettingDelAfterInstallClickListener listener, View v, JoinPoint joinpoint) {
        listener.owner.toggleDelAfterInstall(v);
    }
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            // The invoker reads state[0] as the listener and state[1] as the view, and the link
            // step reads the last slot, so this array order matters.
            TaskExecutor.getInstance().aroundOnClick(new SettingDelAfterInstallClickInvoker(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 原样抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // This works for checked exceptions because the cast to the erased T is never checked.
        throw (T) thrown;
    }

    public final SettingFragment owner;

    public SettingDelAfterInstallClickListener(SettingFragment owner) {
        this.owner = owner;
    }


}
