package virtualspace.dialog;

import android.view.View;

import app.aspect.TaskExecutor;

/**
 * Sends a click on the notice icon through TaskExecutor's aroundOnClick wrapper before handleClick
 * runs.
 */
public class CheckNoticeStorageNoticeClickListener implements android.view.View.OnClickListener {
    public CheckNoticeStorageNoticeClickListener(CheckNoticeStoragePermissionDialog dialog) {
        this.dialog = dialog;
    }

    public final CheckNoticeStoragePermissionDialog dialog;

    /**
     * Built once per class in the static initializer and shared by every instance.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("DlgVSCheckNoticeAndStoragePermission.java", CheckNoticeStorageNoticeClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSCheckNoticeAndStoragePermission$1", "android.view.View", "v", "", "void"), 75);
    }

    @Override
    public void onClick(View v) {

        try {
            // The listener, the view and the join point are packed in that order. The action's f
            // method casts them back by those same indexes.
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(CheckNoticeStorageNoticeClickListener.joinPoint, this, this, v);
            Object[] objects = {this, v, joinPoint};
            TaskExecutor.aspectOf().aroundOnClick(new ACancelClickInvoker(objects).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Rethrows any throwable unchanged through the generic cast, so checked exceptions
            // escape without being wrapped.
            throw rethrow(t);
        }
    }

    /**
     * Calls onFinish on the dialog's listener, and does nothing when no listener is set.
     */
    public static final void handleClick(CheckNoticeStorageNoticeClickListener view, android.view.View v, org.aspectj.lang.JoinPoint joinPoint) {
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
