package app.view.action;

import android.view.View;

import app.aspect.TaskExecutor;
import app.update.check.EnvManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The button of the framework panel on VSEnvCheckFragment;
 * the click runs through TaskExecutor into onClickAdvice.
 */
public class FloatStopClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    public final VSEnvCheckFragment fragment;

    static {
        Factory factory = new Factory("VSEnvCheckFragment.java", FloatStopClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "app.view.action.FloatStopClickListener",
                "android.view.View", "v", "", "void"), 1);
    }

    public FloatStopClickListener(VSEnvCheckFragment fragment) {
        this.fragment = fragment;
    }

    public static final void onClickAdvice(FloatStopClickListener listener, View view, JoinPoint point) {
        EnvManager.getInstance().installFirst();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            TaskExecutor.aspectOf().aroundOnClick(new ShowAdvice(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
