/*
 * Handles taps on the permission dialog's cancel button. Each click is wrapped in an AspectJ join
 * point and handed to TaskExecutor.aroundOnClick as a closure. The join point's static part is
 * built once, in the class initializer. handleCancelClick holds the actual behaviour: it calls
 * onCancel on the dialog's listener, if one is set, and then dismisses the dialog.
 */
package virtualspace.dialog;

import android.view.View;

import app.aspect.TaskExecutor;

public class CancelClickListener implements View.OnClickListener {

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;

    public final AndroidDataPermissionDialog dialog;

    static {
        initJoinPoints();
    }

    public CancelClickListener(AndroidDataPermissionDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory joinPointFactory = new org.aspectj.runtime.reflect.Factory("DlgVSAndroidDataPermission.java", CancelClickListener.class);
        // The static part describes a public void onClick(View) execution; it is created once and
        // shared by every click on every instance.
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSAndroidDataPermission$1", "android.view.View", "v", "", "void"), 71);
    }

    public static final void handleCancelClick(CancelClickListener listener, View v, org.aspectj.lang.JoinPoint pjp) {
        // A null listener only skips the callback; the dialog is still dismissed.
        if (AndroidDataPermissionDialog.getListener(listener.dialog) != null)
            AndroidDataPermissionDialog.getListener(listener.dialog).onCancel();
        listener.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            // the click is handed to the aspect, which runs handleCancelClick
            org.aspectj.lang.JoinPoint advice = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, view);
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            Object[] args = new Object[]{this, view, advice};
            taskExecutor.aroundOnClick(new InstallClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets any Throwable from the aspect chain, checked ones included, leave onClick
            // unchanged, even though onClick declares no exceptions.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown as it is; the RuntimeException
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
