/*
 * Handles clicks on the fragment's start-tools view by passing them through
 * TaskExecutor.aroundOnClick. The aspect receives a closure over this listener, the view and a
 * join point built from the static part prepared at class load. When the closure proceeds,
 * onFloatingToggleClick reads the owner's shouldShowShare flag. It then either closes the floating
 * window or starts the tools, in both cases through the owner's statistic-wrapped methods.
 */
package app.tk.main.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class FloatingToggleClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart;

    public final TkMainFragment owner;

    static {
        initStaticParts();
    }

    public FloatingToggleClickListener(TkMainFragment owner) {
        this.owner = owner;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("TkMainFragment.java", FloatingToggleClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.archive.tk.fragment.main.TkMainFragment$4", "android.view.View", "v",
                        "", "void"), 159);
    }

    /**
     * shouldShowShare is true once the first floating window has been created, so clicks toggle:
     * they close the window when it exists and open the tools otherwise.
     */
    public static final void onFloatingToggleClick(FloatingToggleClickListener listener, View view, JoinPoint joinPoint) throws Throwable {
        if (listener.owner.shouldShowShare()) {
            TkMainFragment.invokeCloseFloating(listener.owner);
        } else {
            TkMainFragment.invokeStartOpenTools(listener.owner);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] state = {this, v, joinPoint};
            executor.aroundOnClick(new FloatingToggleClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
