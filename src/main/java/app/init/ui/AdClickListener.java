/*
 * Listens for clicks on the splash ad image and sends each one through TaskExecutor's around-click
 * advice inside an AdClickInvoker. The wrapped handler ends the splash through
 * InitFragment.skipSplash. The static join-point part is created once at class load.
 */
package app.init.ui;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AdClickListener implements View.OnClickListener {

    static {
        // This runs before any instance exists, and joinPoint below has no initializer, so this
        // assignment is not overwritten.
        initJoinPoint();
    }

    private static JoinPoint.StaticPart joinPoint;
    private final InitFragment fragment;

    public AdClickListener(InitFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("InitFragment.java", AdClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.invate.InitFragment$4", "android.view.View", "v", "",
                        "void"), 237);
    }

    public static final void handleAdClick(AdClickListener listener, View t, JoinPoint joinPoint) {
        // The view and join point go unused; the click only ends the splash, and closeSplash's
        // finished flag turns a repeated call into a no-op.
        InitFragment.skipSplash(listener.fragment);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(AdClickListener.joinPoint, this, this, v);
            TaskExecutor.aspectOf().aroundOnClick(new AdClickInvoker(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // 重新抛出原异常，不包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
