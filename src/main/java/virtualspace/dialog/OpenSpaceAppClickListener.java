/*
 * Handles taps on the extra entry of InternetPermissionDialog, which the dialog shows only when
 * the companion package is found. Each click becomes a join point and an OpenSpaceAppClickInvoker
 * closure of this listener, the view and the join point. The linked join point goes to
 * TaskExecutor.aroundOnClick, and proceeding runs invokeOnClick.
 */
package virtualspace.dialog;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.permission2.AppSettings;
import app.host.util.ToastUtils;

public class OpenSpaceAppClickListener implements android.view.View.OnClickListener {
    public final InternetPermissionDialog dialog;
    private static JoinPoint.StaticPart aspectPointcut;

    static {
        initJoinPoints();
    }

    /**
     * Shows the same notice as OpenAppClickListener but opens the companion package's details. The
     * dialog stays open and its listener is not called.
     */
    public final static void invokeOnClick(OpenSpaceAppClickListener openSpaceAppClickListener, View view, JoinPoint joinPoint) {
        ToastUtils.getInstance().showShortToast(R.string.dlg_vs_permission_internet_notice_4);
        AppSettings.openAppDetails(openSpaceAppClickListener.dialog.context, "net.pro.playmods.space_ap");
    }

    public OpenSpaceAppClickListener(InternetPermissionDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DlgVSCheckInternetPermission.java", OpenSpaceAppClickListener.class);
        aspectPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSCheckInternetPermission$2", "android.view.View", "v", "", "void"), 70);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(aspectPointcut, this, this, view);

            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            Object[] args = {this, view, joinPoint};
            OpenSpaceAppClickInvoker onClickInvoker = new OpenSpaceAppClickInvoker(args);
            taskExecutor.aroundOnClick(onClickInvoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow's type parameter is inferred as RuntimeException, so checked exceptions from
            // the advice leave onClick unwrapped. The throw keyword only satisfies the compiler.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the advice without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
