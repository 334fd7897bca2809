package virtualspace.dialog;

import android.view.View;

import baselib.config.TaskExecutor;

/**
 * Sends a click on the close control through TaskExecutor's aroundClick wrapper, then forwards it
 * to the dialog.
 */
public class LoadingCloseClickListener implements android.view.View.OnClickListener {
    public LoadingCloseClickListener(InstallLoadingDialog dialog) {
        this.dialog = dialog;
    }

    public final InstallLoadingDialog dialog;

    private static n1.a.b.c.b joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        n1.a.c.c.e factory = new n1.a.c.c.e("DlgVSLocalInstallBottomLoading.java", LoadingCloseClickListener.class);
        joinPoint = factory.H("method-execution",
                factory.E("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSLocalInstallBottomLoading$1", "android.view.View", "v", "", "void"), 66);
    }

    @Override
    public void onClick(View v) {

        try {
            // Order is listener, view, join point. LoadingCloseClickAction reads them back by
            // index 0, 1 and 2.
            n1.a.b.c joinPoint = n1.a.c.c.e.w(LoadingCloseClickListener.joinPoint, this, this, v);
            Object[] objects = {this, v, joinPoint};
            TaskExecutor.aspectOf().aroundClick(new LoadingCloseClickAction(objects).e(69648));
        } catch (Throwable t) {
            // Rethrows any throwable unchanged, so checked exceptions escape without being
            // wrapped.
            throw rethrow(t);
        }
    }

    /**
     * Treats the close control as the dialog's positive action and passes the clicked view
     * through.
     */
    public static final void handleClick(LoadingCloseClickListener view, android.view.View v, n1.a.b.c joinPoint) {
        view.dialog.onPositiveClick(v);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
