package virtualspace.dialog;

import android.view.View;

import baselib.config.TaskExecutor;

/**
 * Sends a click on the confirm button through TaskExecutor's aroundClick wrapper before
 * handleClick runs.
 */
public class SureClickListener implements android.view.View.OnClickListener {
    public SureClickListener(CheckNoticeStoragePermissionDialog dialog) {
        this.dialog = dialog;
    }

    public final CheckNoticeStoragePermissionDialog dialog;

    private static n1.a.b.c.b joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        n1.a.c.c.e factory = new n1.a.c.c.e("DlgVSCheckNoticeAndStoragePermission.java", SureClickListener.class);
        joinPoint = factory.H("method-execution",
                factory.E("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSCheckNoticeAndStoragePermission$5", "android.view.View", "v", "", "void"), 122);
    }

    @Override
    public void onClick(View v) {

        try {
            // Order is listener, view, join point. SureClickAction reads them back by index 0, 1
            // and 2.
            n1.a.b.c joinPoint = n1.a.c.c.e.w(SureClickListener.joinPoint, this, this, v);
            Object[] objects = {this, v, joinPoint};
            TaskExecutor.aspectOf().aroundClick(new SureClickAction(objects).e(69648));
        } catch (Throwable t) {
            // Rethrows any throwable unchanged, so checked exceptions escape without being
            // wrapped.
            throw rethrow(t);
        }
    }

    /**
     * Calls onStart on the dialog's listener, and does nothing when no listener is set.
     */
    public static final void handleClick(SureClickListener view, android.view.View v, n1.a.b.c joinPoint) {
        if (CheckNoticeStoragePermissionDialog.getListener(view.dialog) != null) {
            CheckNoticeStoragePermissionDialog.getListener(view.dialog).onStart();
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
