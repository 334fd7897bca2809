/*
 * A listener that uninstalls the app it was built with: handleClick passes the stored Context and
 * AppData to InstallItemShowBase.uninstallApp. Clicks go through TaskExecutor.aroundOnClick with
 * an AspectJ join point, and the UninstallClickInvoker closure calls handleClick. It is set as the
 * negative button of the uninstall notice dialog.
 */
package app.install.show;

import android.content.Context;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.download.task.AppData;
import app.aspect.TaskExecutor;

/**
 * @Despription game卸载/移除
 */
public class UninstallClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart;
    /**
     * Kept for the listener's lifetime, so a dialog holding this listener also holds the Context.
     */
    public final Context context;
    public final AppData appData;

    static {
        initStaticPart();
    }

    public UninstallClickListener(Context context, AppData appData) {
        this.context = context;
        this.appData = appData;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("VSInstallItemShowBase.java", UninstallClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.adapter.install.VSInstallItemShowBase$2",
                        "android.view.View", "v", "", "void"), 56);
    }

    public static final void handleClick(UninstallClickListener listener, View v, JoinPoint joinPoint) {
        // There is no confirmation here: checked rows only send a notification, while others
        // cancel a matching download and uninstall asynchronously.
        InstallItemShowBase.uninstallApp(listener.context, listener.appData);
    }

    // The click body runs through the click aspect, which invokes handleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            // The order must match the casts in UninstallClickInvoker.run: listener, view, join
            // point.
            Object[] state = {this, v, joinPoint};
            executor.aroundOnClick(new UninstallClickInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the original throwable unwrapped, checked ones included.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException where it is called, which lets checked throwables pass
     * without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
