/*
 * Sends each tap through TaskExecutor.aroundOnClick instead of calling the fragment directly. The
 * static part is built once, when the class loads. Every onClick makes a new join point from it,
 * and dispatchClick ignores that join point.
 */
package app.settings.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

/**
 * Handles clicks on the language row. The click is sent through TaskExecutor as a closure, which
 * ends in openLanguageSetting and opens the language page.
 */
public class SettingAboutClickListener implements View.OnClickListener {


    //引入织入代码
    private static JoinPoint.StaticPart joinPoint;
    static {
        initJoinPoint();
    }
    private static void initJoinPoint() {
        Factory factory = new Factory("SettingFragment.java", SettingAboutClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.settings.SettingFragment$9", "android.view.View", "v", "", "void"), 123);
    }

    public static final void dispatchClick(SettingAboutClickListener listener, View v, JoinPoint joinpoint) {
        listener.owner.openLanguageSetting(v);
    }
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            // The array order (listener, view, join point) must match the invoker's casts of
            // state[0..2]. linkClosureAndJoinPoint attaches the closure to the join point in the
            // last slot and returns that join point.
            TaskExecutor.getInstance().aroundOnClick(new SettingAboutClickInvoker(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 原样抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so any throwable, checked or not, leaves onClick
        // unwrapped.
        throw (T) thrown;
    }

    public final SettingFragment owner;

    public SettingAboutClickListener(SettingFragment owner) {
        this.owner = owner;
    }


}
