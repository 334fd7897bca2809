package virtualspace.dialog;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;

import app.aspect.TaskExecutor;
import app.host.util.ToastUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InstallExtCancelClickListener implements View.OnClickListener {
    public final InstallExtDialog dialog;

    public InstallExtCancelClickListener(InstallExtDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint j = Factory.makeJP(onClickStaticPart, this, this, v);
            TaskExecutor.aspectOf().aroundOnClick(new ClickInvokerB(new Object[]{this, v, j}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final void handleClick(InstallExtCancelClickListener cancelClickListener, View v, JoinPoint joinPoint) {
        InstallExtDialog dialog = cancelClickListener.dialog;
        if (!dialog.isUpdate) {
            ToastUtils.getInstance().showShortToast(dialog.installNow ? R.string.dlg_vs_notice_install_ext_4archive : R.string.playmods_250_dlg_vs_notice_install_ext);
        }
        dialog.dismiss();
        if (dialog.positiveListener != null) {
            dialog.positiveListener.onClick(v);
        }
    }

    private static JoinPoint.StaticPart onClickStaticPart;

    private static void initJoinPoints() {
        Factory factory = new Factory("DlgVSInstallExtNotice.java", InstallExtCancelClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSInstallExtNotice$1", "android.view.View", "v", "", "void"), 90);
    }

    static {
        initJoinPoints();
    }

    // Rethrows whatever the advice throws without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
