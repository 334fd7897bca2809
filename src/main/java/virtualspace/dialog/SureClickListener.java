/*
 * Handles taps on the permission dialog's apply button. Each click is wrapped in an AspectJ join
 * point and handed to TaskExecutor.aroundOnClick inside a SureClickInvoker closure. The join
 * point's static part is built once, in the class initializer. The closure's run method calls
 * handleSureClick, which calls onConfirm on the dialog's listener, if one is set, and then
 * dismisses the dialog.
 */
package virtualspace.dialog;

import android.view.View;

import app.aspect.TaskExecutor;

public class SureClickListener implements View.OnClickListener {

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;

    public final AndroidDataPermissionDialog dialog;

    static {
        initJoinPoints();
    }

    public SureClickListener(AndroidDataPermissionDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory joinPointFactory = new org.aspectj.runtime.reflect.Factory("DlgVSAndroidDataPermission.java", SureClickListener.class);
        // Describes a public void onClick(View) execution; it is created once and shared by every
        // click.
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSAndroidDataPermission$2", "android.view.View", "v", "", "void"), 81);
    }

    public static final void handleSureClick(SureClickListener listener, View v, org.aspectj.lang.JoinPoint pjp) {
        // A null listener only skips onConfirm; dismiss always follows.
        if (AndroidDataPermissionDialog.getListener(listener.dialog) != null)
            AndroidDataPermissionDialog.getListener(listener.dialog).onConfirm();
        listener.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            // the click is handed to the aspect, which runs handleSureClick
            org.aspectj.lang.JoinPoint advice = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, view);
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            // SureClickInvoker.run unpacks the listener, the view and the join point at indexes 0,
            // 1 and 2, so this order must stay.
            Object[] args = new Object[]{this, view, advice};
            taskExecutor.aroundOnClick(new SureClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * The erased cast to T rethrows the original Throwable unchanged; the return type only lets
     * the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
