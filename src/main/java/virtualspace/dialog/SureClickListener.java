package virtualspace.dialog;

import android.view.View;

import app.core.config.task.TaskExecutor;

public class SureClickListener implements View.OnClickListener {

    private static n1.a.b.c.b joinPoint;

    public final AndroidDataPermissionDialog dialog;

    static {
        initJoinPoints();
    }

    public SureClickListener(AndroidDataPermissionDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        n1.a.c.c.e joinPointFactory = new n1.a.c.c.e("DlgVSAndroidDataPermission.java", SureClickListener.class);
        // The join point describes the original anonymous onClick so advice sees the original
        // signature.
        joinPoint = joinPointFactory.H("method-execution", joinPointFactory.E("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSAndroidDataPermission$2", "android.view.View", "v", "", "void"), 81);
    }

    /**
     * Notifies onConfirm when a listener is set, then always dismisses the dialog.
     */
    public static final void handleSureClick(SureClickListener listener, View v, n1.a.b.c pjp) {
        if (AndroidDataPermissionDialog.getListener(listener.dialog) != null)
            AndroidDataPermissionDialog.getListener(listener.dialog).onConfirm();
        listener.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            // the click is handed to the aspect, which runs handleSureClick
            n1.a.b.c advice = n1.a.c.c.e.w(joinPoint, this, this, view);
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            Object[] args = new Object[]{this, view, advice};
            // The invoker carries listener, view and join point in this order; the invoker reads
            // them by these indexes.
            taskExecutor.execute(new SureClickInvoker(args).e(69648));
        } catch (Throwable throwable) {
            // Rethrows checked throwables unchanged without wrapping, since onClick cannot declare
            // them.
            throw rethrowUnchecked(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
