package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class DlgVsInstallExtSureClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;

    public final DlgVsInstallExt dialog;

    static {
        initJoinPoint();
    }

    public DlgVsInstallExtSureClickListener(DlgVsInstallExt dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("DlgVSInstallGmsNotice.java", DlgVsInstallExtSureClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSInstallGmsNotice$2", "android.view.View", "v", "", "void"), 117);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            TaskExecutor.getInstance().aroundOnClick(new SureClickInvoker3(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public static final void handleSureClick(DlgVsInstallExtSureClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.onSureClick();
    }

    // 原样抛出异常，无需声明受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
