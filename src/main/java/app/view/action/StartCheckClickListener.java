package app.view.action;

import android.view.View;

import app.aspect.TaskExecutor;
import app.update.check.EnvManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A panel button that starts a full environment check on VSEnvCheckFragment;
 * the click runs through TaskExecutor into onClickAdvice.
 */
public class StartCheckClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    public final VSEnvCheckFragment fragment;

    static {
        Factory factory = new Factory("VSEnvCheckFragment.java", StartCheckClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "app.view.action.StartCheckClickListener",
                "android.view.View", "v", "", "void"), 1);
    }

    public StartCheckClickListener(VSEnvCheckFragment fragment) {
        this.fragment = fragment;
    }

    public static final void onClickAdvice(StartCheckClickListener listener, View view, JoinPoint point) {
        // Re-asserts the forced install before the check. runEnvCheck sets it again along with
        // auto-install off.
        EnvManager.getInstance().setForceInstall(true);
        listener.fragment.runEnvCheck(false);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            TaskExecutor.aspectOf().aroundOnClick(new ViewAction(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
