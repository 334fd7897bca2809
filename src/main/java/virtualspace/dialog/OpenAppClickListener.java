/*
 * Handles taps on the main-app entry of InternetPermissionDialog. onClick wraps the click in a
 * join point built from the class's static part and an OpenAppClickInvoker closure holding this
 * listener, the view and the join point. It then gives the linked join point to
 * TaskExecutor.aroundOnClick. Proceeding runs invokeOnClick, which shows a notice and opens the
 * main app's details screen.
 */
package virtualspace.dialog;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.permission2.AppSettings;
import app.host.util.ToastUtils;

public class OpenAppClickListener implements android.view.View.OnClickListener {
    public final InternetPermissionDialog dialog;
    private static JoinPoint.StaticPart aspectPointcut;

    static {
        initJoinPoints();
    }

    /**
     * Unlike the cancel and sure listeners, this neither dismisses the dialog nor reports to its
     * CancelableListener, so the dialog remains shown.
     */
    public final static void invokeOnClick(OpenAppClickListener openAppClickListener, View view, JoinPoint joinPoint) {
        ToastUtils.getInstance().showShortToast(R.string.dlg_vs_permission_internet_notice_4);
        AppSettings.openAppDetails(openAppClickListener.dialog.context, "net.pro.playmods");
    }

    public OpenAppClickListener(InternetPermissionDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Runs once from the static initializer, before any instance exists, so onClick always finds
     * aspectPointcut set.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("DlgVSCheckInternetPermission.java", OpenAppClickListener.class);
        aspectPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSCheckInternetPermission$1", "android.view.View", "v", "", "void"), 56);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(aspectPointcut, this, this, view);

            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            Object[] args = {this, view, joinPoint};
            OpenAppClickInvoker onClickInvoker = new OpenAppClickInvoker(args);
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
