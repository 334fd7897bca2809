/*
 * Listener for the APK page's second button. Each click goes through the TaskExecutor click aspect
 * as a SecondClickInvoker closure. Running that closure calls onClick$$Invoked, which calls the
 * fragment's onSecondButtonClick.
 */
package app.settings.fragment;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SecondClickListener implements View.OnClickListener {
    /**
     * Built once when the class loads and shared by all instances.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    public final ApkManagerFragment fragment;

    static {
        initStaticParts();
    }

    /**
     * Keeps the fragment so that the static click body can reach it.
     */
    public SecondClickListener(ApkManagerFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ApkManagerFragment.java", SecondClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.settings.ApkManagerFragment$2", "android.view.View",
                "v", "", "void"), 34);
    }

    public static final void onClick$$Invoked(SecondClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.onSecondButtonClick();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            // The order is fixed by SecondClickInvoker: listener, view, join point.
            Object[] args = {this, v, joinPoint};
            executor.aroundOnClick(new SecondClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Rethrows anything from the aspect unwrapped, including checked throwables.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
