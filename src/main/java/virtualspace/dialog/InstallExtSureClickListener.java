package virtualspace.dialog;

import android.view.View;

import app.aspect.TaskExecutor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InstallExtSureClickListener implements View.OnClickListener {
    public final InstallExtDialog dialog;

    public InstallExtSureClickListener(InstallExtDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint j = Factory.makeJP(onClickStaticPart, this, this, v);
            TaskExecutor.aspectOf().aroundOnClick(new CancelClickInvoker0(new Object[]{this, v, j}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final void handleClick(InstallExtSureClickListener sureClickListener, View v, JoinPoint joinPoint) {
        sureClickListener.dialog.startDownload();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DlgVSInstallExtNotice.java", InstallExtSureClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSInstallExtNotice$2", "android.view.View", "v", "", "void"), 103);
    }

    static {
        initJoinPoints();
    }

    private static JoinPoint.StaticPart onClickStaticPart;

    // Rethrows whatever the advice throws without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
