package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class DlgVsInstallExtCancelClickListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;

    public final DlgVsInstallExt dialog;

    static {
        initJoinPoint();
    }

    public DlgVsInstallExtCancelClickListener(DlgVsInstallExt dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("DlgVSInstallGmsNotice.java", DlgVsInstallExtCancelClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSInstallGmsNotice$1", "android.view.View", "v", "", "void"), 101);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            TaskExecutor.getInstance().aroundOnClick(new ClickInvoker1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public static final void handleCancelClick(DlgVsInstallExtCancelClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
        if (DlgVsInstallExt.getCallback(listener.dialog) != null) {
            if (DlgVsInstallExt.getState(listener.dialog) == DlgVsInstallExt.STATE_SUCCESS) {
                DlgVsInstallExt.getCallback(listener.dialog).cancel();
            } else {
                DlgVsInstallExt.getCallback(listener.dialog).onConfirm();
            }
        }
    }

    // 原样抛出异常，无需声明受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
