/*
 * Confirm button of FloatPermissionDialog, whose clicks go through TaskExecutor's around-click
 * advice. onClick turns each click into a join point, stores this listener, the view and the join
 * point in a SureClickInvoker2 closure, and hands the linked join point to aroundOnClick. When the
 * advice proceeds, invokeOnClick tells the dialog's ProcessListener to start.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class ConfirmClickListener implements android.view.View.OnClickListener {
    public final FloatPermissionDialog dialog;
    private static JoinPoint.StaticPart aspectPointcut;

    static {
        initJoinPoints();
    }

    /**
     * A null ProcessListener makes the click a no-op, and the dialog is left open here.
     */
    public final static void invokeOnClick(ConfirmClickListener confirmClickListener, View view, JoinPoint joinPoint) {
        if (FloatPermissionDialog.getListener(confirmClickListener.dialog) != null) {
            FloatPermissionDialog.getListener(confirmClickListener.dialog).onStart();
        }
    }

    public ConfirmClickListener(FloatPermissionDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DlgVSCheckFloatPermission.java", ConfirmClickListener.class);
        aspectPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSCheckFloatPermission$3", "android.view.View", "v", "", "void"), 60);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(aspectPointcut, this, this, view);

            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            Object[] args = {this, view, joinPoint};
            SureClickInvoker2 onClickInvoker = new SureClickInvoker2(args);
            taskExecutor.aroundOnClick(onClickInvoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // T is inferred as RuntimeException, so a checked exception from the advice passes out
            // unwrapped. Writing throw here only lets the compiler see that onClick ends.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the advice without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
