/*
 * Toggles whether the fragment's tool row is folded when the fold button is tapped, sending the
 * tap through the TaskExecutor aspect first. The join-point static part is built once when the
 * class loads. Each onClick makes a fresh join point, packs it with the listener and the view into
 * an ExpandClickInvoker, and passes the linked closure to aroundOnClick, which decides whether
 * handleClick runs.
 */
package app.manager;

import android.view.View;

import app.aspect.TaskExecutor;
import app.analytics.SettingConfigHelper;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ExpandClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart;
    public final VSFragment fragment;

    static {
        initJoinPoints();
    }

    public ExpandClickListener(VSFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory;
        joinPointStaticPart = (factory = new Factory("VSFragment.java", ExpandClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.VSFragment$7", "android.view.View", "v", "",
                "void"), 298);
    }

    public static final void handleClick(ExpandClickListener listener, View view, JoinPoint joinPoint) {
        // Inverts the saved flag: a stored false gives isFold true, so the tools layout is hidden
        // and true is saved.
        final boolean isFold = !SettingConfigHelper.getInstance().isVsDescFold();
        VSFragment.updateToolsExpanded(listener.fragment, isFold);
        // Saving after the view update keeps the stored flag equal to what is shown, and
        // refreshView later reapplies it through setToolsFold.
        SettingConfigHelper.getInstance().setVsDescFold(isFold);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            TaskExecutor.aspectOf().aroundOnClick(new ExpandClickInvoker(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws any Throwable unchanged. T is inferred as RuntimeException at the call site, so
     * checked exceptions leave onClick without being wrapped, and the return type only lets the
     * caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
