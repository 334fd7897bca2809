/*
 * Sends clicks on the config fragment's reset button through the TaskExecutor around advice, which
 * decides whether the body runs, and the body reloads that fragment's config. The static
 * join-point part is built once when the class loads and is combined on each click with this
 * listener and the clicked view.
 */
package config.fragment;

import android.view.View;

import app.aspect.TaskExecutor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ReloadClickListener implements View.OnClickListener {
    public final VSConfigFragment fragment;

    public ReloadClickListener(VSConfigFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // The reset click runs only through the aroundOnClick advice; state[0..2] are this, the
            // view and the join point.
            TaskExecutor.aspectOf().aroundOnClick(new ReloadClickJoinPoint(new Object[]{this, v,
                    Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Runs only from ReloadClickJoinPoint.run, and reaches the fragment's private reloadConfig
     * through the static reloadFromClick bridge.
     */
    public static final void handleReloadClick(ReloadClickListener listener, View v, JoinPoint jp) {
        VSConfigFragment.reloadFromClick(listener.fragment);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoint();
    }

    /**
     * Declared without an initializer, so the value the static block above assigns stays; an
     * explicit "= null" here would overwrite it when the declaration is reached.
     */
    private static JoinPoint.StaticPart joinPoint;

    private static void initJoinPoint() {
        Factory factory = new Factory("VSConfigFragment.java", ReloadClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.fragment.setting.VSConfigFragment$1", "android.view.View", "v", "", "void"), 71);
    }
}
