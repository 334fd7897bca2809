/*
 * Routes a click for VSMemorySearchFragment through TaskExecutor's around-click advice. onClick
 * builds a join point from the static part made at class load and wraps itself, the view and that
 * point in a CancelClickAction. When the advice proceeds, onClickBody passes the held fragment to
 * dismissAfterCancel. Throwables from the advice are rethrown unchanged.
 */
package app.memorysearch.fragment;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CancelClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint;

    public final VSMemorySearchFragment fragment;

    static {
        // Runs once at class load, so joinPoint is set before any click.
        initJoinPoints();
    }

    public CancelClickListener(VSMemorySearchFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory fact = new Factory(
                "VSMemorySearchFragment.java",
                CancelClickListener.class
        );
        joinPoint = fact.makeSJP(
                "method-execution",
                fact.makeMethodSig(
                        "1",
                        "onClick",
                        "com.dalbera.plugin.virtual_space.ui.fragment.helper.VSMemorySearchFragment$2",
                        "android.view.View",
                        "v",
                        "",
                        "void"
                ),
                97
        );
    }

    public static final void onClickBody(CancelClickListener listener, View v, JoinPoint point) {
        // The view and join point are not used; only the fragment is passed on.
        VSMemorySearchFragment.dismissAfterCancel(listener.fragment);
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the click aspect.
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            // This array order is what CancelClickAction.run indexes.
            Object[] regs = {this, v, point};
            executor.aroundOnClick(new CancelClickAction(regs).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The generic cast lets checked throwables leave onClick without a wrapper.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
