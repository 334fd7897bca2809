package virtualspace.dialog;

import android.view.View;

import app.aspect.TaskExecutor;

/**
 * Sends a click on the confirm button through TaskExecutor's aroundOnClick wrapper before
 * handleClick runs.
 */
public class CheckNoticeStorageSureClickListener implements android.view.View.OnClickListener {
    public CheckNoticeStorageSureClickListener(CheckNoticeStoragePermissionDialog dialog) {
        this.dialog = dialog;
    }

    public final CheckNoticeStoragePermissionDialog dialog;

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("DlgVSCheckNoticeAndStoragePermission.java", CheckNoticeStorageSureClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSCheckNoticeAndStoragePermission$5", "android.view.View", "v", "", "void"), 122);
    }

    @Override
    public void onClick(View v) {

        try {
            // Order is listener, view, join point. SureClickAction reads them back by index 0, 1
            // and 2.
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(CheckNoticeStorageSureClickListener.joinPoint, this, this, v);
            Object[] objects = {this, v, joinPoint};
            TaskExecutor.aspectOf().aroundOnClick(new SureClickAction(objects).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Rethrows any throwable unchanged, so checked exceptions escape without being
            // wrapped.
            throw rethrow(t);
        }
    }

    /**
     * Calls onStart on the dialog's listener, and does nothing when no listener is set.
     */
    public static final void handleClick(CheckNoticeStorageSureClickListener view, android.view.View v, org.aspectj.lang.JoinPoint joinPoint) {
        if (CheckNoticeStoragePermissionDialog.getListener(view.dialog) != null) {
            CheckNoticeStoragePermissionDialog.getListener(view.dialog).onStart();
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
