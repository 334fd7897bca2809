/*
 * Negative-button listener for the non-cancelable dialog from
 * VSOpenCheckExtAppFragment.showIdeArchDialog. onClick builds a JoinPoint from the static part
 * created once when the class loads. It packs the listener, the view and that join point into an
 * AcceptLocalInstallClickAction and passes the closure to TaskExecutor.aroundOnClick, so the
 * advice controls whether handleAcceptLocalClick runs.
 */
package virtualspace.open.check;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class AcceptLocalInstallClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart;

    public final VSOpenCheckExtAppFragment fragment;

    static {
        initStaticPart();
    }

    public AcceptLocalInstallClickListener(VSOpenCheckExtAppFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        Factory factory;
        clickStaticPart = (factory = new Factory("VSOpenCheckExtAppFragment.java", AcceptLocalInstallClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.fragment.open.VSOpenCheckExtAppFragment$5",
                "android.view.View", "v", "", "void"), 194);
    }

    /**
     * Only marks the fragment as confirmed. The check itself reruns later, when a resume after a
     * pause makes handleResumeCheck see userConfirmed with no install pending.
     */
    public static final void handleAcceptLocalClick(AcceptLocalInstallClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.setUserConfirmed(true);
    }

    // The click is routed through the click aspect.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            TaskExecutor executor = TaskExecutor.getInstance();
            // The closure reads these by position, so the order listener, view, join point must
            // match its casts.
            Object[] args = {this, view, joinPoint};
            executor.aroundOnClick(new AcceptLocalInstallClickAction(args).linkClosureAndJoinPoint(0x11010));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
