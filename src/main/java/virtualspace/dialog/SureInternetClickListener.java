/*
 * Sure button of InternetPermissionDialog. onClick turns each click into a join point over the
 * static part prepared at class load, packs this listener, the view and the join point into a
 * PartClickInvoker closure, and passes the linked join point to TaskExecutor.aroundOnClick.
 * invokeOnClick shows a notice, closes the dialog, reports onBegin and sends the user to the main
 * app's details screen.
 */
package virtualspace.dialog;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.permission2.AppSettings;
import app.host.util.ToastUtils;

public class SureInternetClickListener implements android.view.View.OnClickListener {
    public final InternetPermissionDialog dialog;
    private static JoinPoint.StaticPart aspectPointcut;

    static {
        initJoinPoints();
    }

    /**
     * The order is toast, dismiss, onBegin when a CancelableListener was set, and last the main
     * app's details screen, so the callback runs before the settings screen is opened.
     */
    public final static void invokeOnClick(SureInternetClickListener sureInternetClickListener, View view, JoinPoint joinPoint) {
        ToastUtils.getInstance().showShortToast(R.string.dlg_vs_permission_internet_notice_5);
        sureInternetClickListener.dialog.dismiss();
        if (InternetPermissionDialog.getListener(sureInternetClickListener.dialog) != null) {
            InternetPermissionDialog.getListener(sureInternetClickListener.dialog).onBegin();
        }
        AppSettings.openAppDetails(sureInternetClickListener.dialog.context, "net.pro.playmods");
    }

    public SureInternetClickListener(InternetPermissionDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DlgVSCheckInternetPermission.java", SureInternetClickListener.class);
        aspectPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSCheckInternetPermission$4", "android.view.View", "v", "", "void"), 97);
    }

    @Override
    public void onClick(View view) {
        try {
            // The listener is both this and target of the join point, and the view is its single
            // argument.
            JoinPoint joinPoint = Factory.makeJP(aspectPointcut, this, this, view);

            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            Object[] args = {this, view, joinPoint};
            PartClickInvoker onClickInvoker = new PartClickInvoker(args);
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
