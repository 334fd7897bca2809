/*
 * Wraps each tap in an AspectJ join point so that TaskExecutor.aroundOnClick receives it. The
 * actual work, checkAppUpdate, calls UpdateChecker.checkUpdate for the fragment's activity with
 * false as its second argument. The static part describing onClick(View) is created once, when the
 * class loads.
 */
package app.settings.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

/**
 * Handles clicks on the box update row. The click is sent through TaskExecutor as a closure, which
 * ends in checkAppUpdate on the owner fragment.
 */
public class SettingDialogClickListener implements View.OnClickListener {



    //引入织入代码
    private static JoinPoint.StaticPart joinPoint;
    static {
        initJoinPoint();
    }
    private static void initJoinPoint() {
        Factory factory = new Factory("SettingFragment.java", SettingDialogClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.settings.SettingFragment$6", "android.view.View", "v", "", "void"), 101);
    }

    public static final void dispatchClick(SettingDialogClickListener listener, View v, JoinPoint joinpoint) {
        listener.owner.checkAppUpdate(v);
    }
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            // The array becomes the invoker's state: listener, view, then the join point.
            // linkClosureAndJoinPoint reads that join point from the last slot and binds it to
            // this closure.
            TaskExecutor.getInstance().aroundOnClick(new SettingDialogClickInvoker(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 原样抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure leaves the cast unchecked, so the throwable passes through unchanged.
        throw (T) thrown;
    }

    public final SettingFragment owner;

    public SettingDialogClickListener(SettingFragment owner) {
        this.owner = owner;
    }


}
