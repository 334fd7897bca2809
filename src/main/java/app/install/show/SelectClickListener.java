/*
 * A click listener whose body saves the clicked view's selected state as the uninstallShow setting
 * through EnvManager. Each click is sent through TaskExecutor.aroundOnClick as an AspectJ join
 * point, and the SelectClickInvoker closure then calls handleClick.
 */
package app.install.show;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.update.check.EnvManager;
import app.aspect.TaskExecutor;

public class SelectClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by all instances; each click makes a fresh
     * join point from it.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("VSInstallItemShowBase.java", SelectClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.adapter.install.VSInstallItemShowBase$1",
                        "android.view.View", "v", "", "void"), 49);
    }

    public static final void handleClick(SelectClickListener listener, View v, JoinPoint joinPoint) {
        // Only the view's selected state is used; the listener and joinPoint arguments are
        // ignored.
        boolean selected = v.isSelected();
        EnvManager.getInstance().getConfigList().setUninstallShow(selected).save();
    }

    // The click body runs through the click aspect, which invokes handleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            // The order must match the casts in SelectClickInvoker.run: listener, view, join
            // point.
            Object[] state = {this, v, joinPoint};
            executor.aroundOnClick(new SelectClickInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the original throwable unwrapped, checked ones included.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the language's checked-exception rule
     * lets any Throwable through. The return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
