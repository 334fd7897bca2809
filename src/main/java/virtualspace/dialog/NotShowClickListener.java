/*
 * Toggles the install dialog's "not today" notice and saves the choice. onClick wraps the click in
 * a join point and passes the listener, the view and that join point to the TaskExecutor aspect's
 * aroundOnClick. handleClick takes those same values, flips the clicked view's selected state and
 * stores the new value through EnvManager.saveExtConfig.
 */
package virtualspace.dialog;

import android.view.View;

import app.aspect.TaskExecutor;
import app.update.check.EnvManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NotShowClickListener implements View.OnClickListener {
    public final InstallExtDialog dialog;

    public NotShowClickListener(InstallExtDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint j = Factory.makeJP(onClickStaticPart, this, this, v);
            TaskExecutor.aspectOf().aroundOnClick(new ImageClickInvoker0(new Object[]{this, v, j}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final void handleClick(NotShowClickListener notShowClickListener, View view, JoinPoint joinPoint) {
        // The starting state comes from the view itself, not from the dialog's todayNotShow. An
        // unselected view therefore saves true on its first tap and false on the next.
        boolean selected = !view.isSelected();
        view.setSelected(selected);
        EnvManager.getInstance().saveExtConfig(selected);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DlgVSInstallExtNotice.java", NotShowClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSInstallExtNotice$4", "android.view.View", "view", "", "void"), 121);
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
