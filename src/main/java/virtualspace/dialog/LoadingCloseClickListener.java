/*
 * Handles the close control of InstallLoadingDialog. A static join-point part built once at class
 * load is combined with each tap into a runtime join point. It is packed with the listener and
 * view into a LoadingCloseClickAction for TaskExecutor's aroundOnClick. The closure's run calls
 * handleClick, which passes the view to the dialog's onPositiveClick.
 */
package virtualspace.dialog;

import android.view.View;

import app.aspect.TaskExecutor;

/**
 * Sends a click on the close control through TaskExecutor's aroundOnClick wrapper, then forwards it
 * to the dialog.
 */
public class LoadingCloseClickListener implements android.view.View.OnClickListener {
    public LoadingCloseClickListener(InstallLoadingDialog dialog) {
        this.dialog = dialog;
    }

    public final InstallLoadingDialog dialog;

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("DlgVSLocalInstallBottomLoading.java", LoadingCloseClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSLocalInstallBottomLoading$1", "android.view.View", "v", "", "void"), 66);
    }

    @Override
    public void onClick(View v) {

        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(LoadingCloseClickListener.joinPoint, this, this, v);
            // LoadingCloseClickAction.run casts elements 0, 1 and 2 in exactly this order.
            Object[] objects = {this, v, joinPoint};
            TaskExecutor.aspectOf().aroundOnClick(new LoadingCloseClickAction(objects).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static final void handleClick(LoadingCloseClickListener view, android.view.View v, org.aspectj.lang.JoinPoint joinPoint) {
        // The click goes to onPositiveClick, not to a dismiss call.
        view.dialog.onPositiveClick(v);
    }

    /**
     * Lets a checked Throwable from the advice pass out of onClick unwrapped, despite onClick
     * declaring no exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
