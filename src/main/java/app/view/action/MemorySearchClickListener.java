package app.view.action;

import android.view.View;

import app.ui.stats.StatEvents;
import app.aspect.TaskExecutor;
import app.update.check.EnvManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The button of the memory-search plugin panel on VSEnvCheckFragment;
 * the click runs through TaskExecutor into onClickAdvice.
 */
public class MemorySearchClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    public final VSEnvCheckFragment fragment;

    static {
        Factory factory = new Factory("VSEnvCheckFragment.java", MemorySearchClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "app.view.action.MemorySearchClickListener",
                "android.view.View", "v", "", "void"), 1);
    }

    public MemorySearchClickListener(VSEnvCheckFragment fragment) {
        this.fragment = fragment;
    }

    public static final void onClickAdvice(MemorySearchClickListener listener, View view, JoinPoint point) {
        StatEvents.logToolbox("工具箱（插件检测（双开内存搜索插件））");
        EnvManager.getInstance().installThird();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            TaskExecutor.aspectOf().aroundOnClick(new HideAdvice(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
