/*
 * Handles the done-button click on the install-success screen through the click aspect. Each click
 * builds a fresh join point from the class-wide static part and wraps itself, the view and that
 * join point in an ApkInstallSucCloseAdvice. It passes that closure to TaskExecutor.aroundOnClick.
 * Running the closure reaches onCloseClick, which finishes the host through the fragment's static
 * helper.
 */
package app.splits.fragment;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ApkInstallSucCloseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart;
    public final ApkInstallSucFragment fragment;

    static {
        initJoinPoint();
    }

    public ApkInstallSucCloseClickListener(ApkInstallSucFragment apkInstallSucFragment) {
        this.fragment = apkInstallSucFragment;
    }

    private static void initJoinPoint() {
        Factory factory;
        staticPart = (factory = new Factory("ApkInstallSucFragment.java", ApkInstallSucCloseClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.lib.splits.fragment.ApkInstallSucFragment$2", "android.view.View",
                "v", "", "void"), 62);
    }

    public static final void onCloseClick(ApkInstallSucCloseClickListener listener, View view, JoinPoint joinPoint) {
        ApkInstallSucFragment.finishForClose(listener.fragment);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            TaskExecutor executor = TaskExecutor.aspectOf();
            // Same order ApkInstallSucCloseAdvice.run reads back: listener, view, join point.
            Object[] state = {this, view, joinPoint};
            executor.aroundOnClick(new ApkInstallSucCloseAdvice(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable, checked ones included, leaves
     * onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
