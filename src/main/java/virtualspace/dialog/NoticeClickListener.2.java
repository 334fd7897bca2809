package virtualspace.dialog;

import android.view.View;

import baselib.config.TaskExecutor;

/**
 * Sends a click on the notice icon through TaskExecutor's aroundClick wrapper before handleClick
 * runs.
 */
public class NoticeClickListener implements android.view.View.OnClickListener {
    public NoticeClickListener(CheckNoticeStoragePermissionDialog dialog) {
        this.dialog = dialog;
    }

    public final CheckNoticeStoragePermissionDialog dialog;

    /**
     * Built once per class in the static initializer and shared by every instance.
     */
    private static n1.a.b.c.b joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        n1.a.c.c.e factory = new n1.a.c.c.e("DlgVSCheckNoticeAndStoragePermission.java", NoticeClickListener.class);
        joinPoint = factory.H("method-execution",
                factory.E("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSCheckNoticeAndStoragePermission$1", "android.view.View", "v", "", "void"), 75);
    }

    @Override
    public void onClick(View v) {

        try {
            // The listener, the view and the join point are packed in that order. The action's f
            // method casts them back by those same indexes.
            n1.a.b.c joinPoint = n1.a.c.c.e.w(NoticeClickListener.joinPoint, this, this, v);
            Object[] objects = {this, v, joinPoint};
            TaskExecutor.aspectOf().aroundClick(new ACancelClickInvoker(objects).e(69648));
        } catch (Throwable t) {
            // Rethrows any throwable unchanged through the generic cast, so checked exceptions
            // escape without being wrapped.
            throw rethrow(t);
        }
    }

    /**
     * Calls onFinish on the dialog's listener, and does nothing when no listener is set.
     */
    public static final void handleClick(NoticeClickListener view, android.view.View v, n1.a.b.c joinPoint) {
        if (CheckNoticeStoragePermissionDialog.getListener(view.dialog) != null) {
            CheckNoticeStoragePermissionDialog.getListener(view.dialog).onFinish();
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable pass a method that declares no checked
     * exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
