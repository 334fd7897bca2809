/*
 * Positive-button listener for the non-cancelable dialog from
 * VSOpenCheckExtAppFragment.showIdeArchDialog. Because that dialog cannot be dismissed otherwise,
 * this and the accept listener are the user's only ways out. onClick builds a JoinPoint from the
 * static part prepared at class load, wraps it with the listener and view in a
 * DeclineLocalInstallClickAction, and gives it to TaskExecutor.aroundOnClick.
 */
package virtualspace.open.check;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.ui.helper.DialogManager;
import app.ui.stats.StatEvents;

public class DeclineLocalInstallClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart;

    public final VSOpenCheckExtAppFragment fragment;

    static {
        initStaticPart();
    }

    public DeclineLocalInstallClickListener(VSOpenCheckExtAppFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        Factory factory;
        clickStaticPart = (factory = new Factory("VSOpenCheckExtAppFragment.java", DeclineLocalInstallClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.fragment.open.VSOpenCheckExtAppFragment$4",
                "android.view.View", "v", "", "void"), 181);
    }

    /**
     * Logs the same stat label as the other decline listener, dismisses the host activity's
     * dialogs through DialogManager, then ends the check through the fragment's cancel, which
     * calls presenter.cancel.
     */
    public static final void handleDeclineLocalClick(DeclineLocalInstallClickListener listener, View v, JoinPoint joinPoint) {
        StatEvents.logStartGame("32位安装提示（暂不安装）");
        DialogManager.getInstance().dismissAll(listener.fragment.getHostActivity());
        listener.fragment.cancel();
    }

    // The click is routed through the click aspect.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            // The closure relies on this exact order when it casts the entries back.
            Object[] args = {this, v, joinPoint};
            executor.aroundOnClick(new DeclineLocalInstallClickAction(args).linkClosureAndJoinPoint(0x11010));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
