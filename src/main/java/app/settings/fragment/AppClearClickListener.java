/*
 * Click listener for the clean page's clear button that sends each click through the TaskExecutor
 * click aspect before the click body runs. onClick packs itself, the view and a join point into an
 * AppClearClickInvoker closure. Running that closure calls onClick$$Invoked, which starts cleaning
 * through the fragment's presenter.
 */
package app.settings.fragment;

import android.view.View;

import app.tools.CacheCleanFragment;
import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AppClearClickListener implements View.OnClickListener {
    /**
     * Shared by every instance and set once by the static initializer, before any click can
     * arrive.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    public final AppClearFragment fragment;

    static {
        initStaticParts();
    }

    public AppClearClickListener(AppClearFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AppClearFragment.java", AppClearClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.settings.AppClearFragment$1", "android.view.View",
                "v", "", "void"), 59);
    }

    /**
     * The real click body: the button stops the scans while they run and cleans once they are
     * done, through the presenter reached by getPresenter.
     */
    public static final void onClick$$Invoked(AppClearClickListener listener, View v, JoinPoint joinPoint) {
        ((CacheCleanFragment) AppClearFragment.getPresenter(listener.fragment)).startClean();
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point has this listener as both this and target and the view as its
            // argument. The array order must match the positions AppClearClickInvoker casts.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            Object[] args = {this, v, joinPoint};
            executor.aroundOnClick(new AppClearClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any throwable from the aspect, checked or not, leaves onClick unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
