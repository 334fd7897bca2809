/*
 * Handles taps on the floating-window icon of CheckNoticeStoragePermissionDialog. A static
 * join-point part built once at class load is combined with this listener and the view into a
 * runtime join point. That join point travels inside a FloatingClickAction to TaskExecutor's
 * aroundOnClick. The closure's run calls handleClick, which invokes onPause on the dialog's
 * listener when one is set.
 */
package virtualspace.dialog;

import android.view.View;

import app.aspect.TaskExecutor;

/**
 * Sends a click on the floating icon through TaskExecutor's aroundOnClick wrapper before handleClick
 * runs.
 */
public class FloatingClickListener implements android.view.View.OnClickListener {
    public FloatingClickListener(CheckNoticeStoragePermissionDialog dialog) {
        this.dialog = dialog;
    }

    public final CheckNoticeStoragePermissionDialog dialog;

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("DlgVSCheckNoticeAndStoragePermission.java", FloatingClickListener.class);
        // Created once in the static initializer, so onClick never sees a null static part.
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSCheckNoticeAndStoragePermission$3", "android.view.View", "v", "", "void"), 100);
    }

    @Override
    public void onClick(View v) {

        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(FloatingClickListener.joinPoint, this, this, v);
            // Elements 0, 1 and 2 are cast back in this order by FloatingClickAction.run.
            Object[] objects = {this, v, joinPoint};
            TaskExecutor.aspectOf().aroundOnClick(new FloatingClickAction(objects).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static final void handleClick(FloatingClickListener view, android.view.View v, org.aspectj.lang.JoinPoint joinPoint) {
        // getListener returns null when setListener was never called, so the call is guarded.
        if (CheckNoticeStoragePermissionDialog.getListener(view.dialog) != null) {
            CheckNoticeStoragePermissionDialog.getListener(view.dialog).onPause();
        }
    }

    /**
     * Rethrows any caught Throwable as is, checked or not, without wrapping it, though onClick
     * declares no exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
