/*
 * Cancel button of InternetPermissionDialog, wired through TaskExecutor's around-click advice.
 * Each click becomes a join point plus a CancelPermissionClickInvoker closure holding this
 * listener, the view and the join point. aroundOnClick receives the linked join point, and
 * proceeding from it runs invokeOnClick, which closes the dialog and reports the cancel.
 */
package virtualspace.dialog;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.host.util.ToastUtils;

public class CancelInternetClickListener implements android.view.View.OnClickListener {
    public final InternetPermissionDialog dialog;
    private static JoinPoint.StaticPart aspectPointcut;

    static {
        initJoinPoints();
    }

    /**
     * Shows the notice toast first, then dismisses the dialog, then calls the CancelableListener's
     * onCancel if one was set, so the callback runs after dismiss has been requested.
     */
    public final static void invokeOnClick(CancelInternetClickListener cancelInternetClickListener, View view, JoinPoint joinPoint) {
        ToastUtils.getInstance().showShortToast(R.string.dlg_vs_permission_internet_notice_6);
        cancelInternetClickListener.dialog.dismiss();
        if (InternetPermissionDialog.getListener(cancelInternetClickListener.dialog) != null) {
            InternetPermissionDialog.getListener(cancelInternetClickListener.dialog).onCancel();
        }
    }

    public CancelInternetClickListener(InternetPermissionDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DlgVSCheckInternetPermission.java", CancelInternetClickListener.class);
        aspectPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSCheckInternetPermission$3", "android.view.View", "v", "", "void"), 82);
    }

    @Override
    public void onClick(View view) {
        try {
            // The listener is both the executing object and the target, and the clicked view is
            // the only argument, matching the single-View onClick signature in the static part.
            JoinPoint joinPoint = Factory.makeJP(aspectPointcut, this, this, view);

            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            Object[] args = {this, view, joinPoint};
            CancelPermissionClickInvoker onClickInvoker = new CancelPermissionClickInvoker(args);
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
