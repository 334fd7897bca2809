package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.update.check.EnvManager;

public class DlgVsInstallExtNotShowClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;

    public final DlgVsInstallExt dialog;

    static {
        initJoinPoint();
    }

    public DlgVsInstallExtNotShowClickListener(DlgVsInstallExt dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("DlgVSInstallGmsNotice.java", DlgVsInstallExtNotShowClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSInstallGmsNotice$3", "android.view.View", "view", "", "void"), 127);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            TaskExecutor.getInstance().aroundOnClick(new NotShowClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public static final void handleNotShowClick(DlgVsInstallExtNotShowClickListener listener, View view, JoinPoint joinPoint) {
        boolean selected = !view.isSelected();
        view.setSelected(selected);
        EnvManager.getInstance().saveGmsConfig(selected);
    }

    // 原样抛出异常，无需声明受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
