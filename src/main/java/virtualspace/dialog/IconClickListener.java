/*
 * Icon tap handler for FloatPermissionDialog. Each click is wrapped as a join point over a public
 * onClick(View) execution, built from a static part prepared once when the class loads. The
 * listener, view and join point go into the closure, and aroundOnClick receives the linked join
 * point returned by linkClosureAndJoinPoint.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

/**
 * Sends the icon click through TaskExecutor's around-click advice, which then calls invokeOnClick
 * through ClickInvokerA.
 */
public class IconClickListener implements android.view.View.OnClickListener {
    public final FloatPermissionDialog dialog;
    private static JoinPoint.StaticPart aspectPointcut;

    static {
        initJoinPoints();
    }

    /**
     * Tells the dialog's ProcessListener to pause, if one is set. updateIcon disables the icon
     * once overlay permission is granted, so this path serves the not-yet-granted state.
     */
    public final static void invokeOnClick(IconClickListener iconClickListener, View view, JoinPoint joinPoint) {
        if (FloatPermissionDialog.getListener(iconClickListener.dialog) != null) {
            FloatPermissionDialog.getListener(iconClickListener.dialog).onPause();
        }
    }

    public IconClickListener(FloatPermissionDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DlgVSCheckFloatPermission.java", IconClickListener.class);
        aspectPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSCheckFloatPermission$1", "android.view.View", "v", "", "void"), 37);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(aspectPointcut, this, this, view);

            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            Object[] args = {this, view, joinPoint};
            ClickInvokerA onClickInvoker = new ClickInvokerA(args);
            taskExecutor.aroundOnClick(onClickInvoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the advice without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
