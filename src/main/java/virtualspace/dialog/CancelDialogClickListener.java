/*
 * Handles the cancel button of FloatPermissionDialog by sending each click through TaskExecutor's
 * around-click advice rather than acting at once. onClick builds a join point from the static part
 * prepared in the static initializer, packs this listener, the view and that join point into a
 * CancelClickInvoker, and passes the linked join point to aroundOnClick. If the advice proceeds,
 * the closure calls invokeOnClick.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class CancelDialogClickListener implements android.view.View.OnClickListener {
    public final FloatPermissionDialog dialog;
    private static JoinPoint.StaticPart aspectPointcut;

    static {
        initJoinPoints();
    }

    /**
     * Tells the dialog's ProcessListener to cancel, and skips the call when setListener was never
     * used. Unlike the internet dialog's cancel path, it neither dismisses the dialog nor shows a
     * toast.
     */
    public final static void invokeOnClick(CancelDialogClickListener cancelDialogClickListener, View view, JoinPoint joinPoint) {
        if (FloatPermissionDialog.getListener(cancelDialogClickListener.dialog) != null) {
            FloatPermissionDialog.getListener(cancelDialogClickListener.dialog).onCancel();
        }
    }

    public CancelDialogClickListener(FloatPermissionDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DlgVSCheckFloatPermission.java", CancelDialogClickListener.class);
        aspectPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSCheckFloatPermission$2", "android.view.View", "v", "", "void"), 49);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(aspectPointcut, this, this, view);

            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            Object[] args = {this, view, joinPoint};
            CancelClickInvoker onClickInvoker = new CancelClickInvoker(args);
            taskExecutor.aroundOnClick(onClickInvoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the advice without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
