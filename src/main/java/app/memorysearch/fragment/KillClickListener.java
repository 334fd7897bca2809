/*
 * Routes a click for VSMemorySearchFragment through TaskExecutor's around-click advice. When that
 * click runs, onClickBody finishes the fragment and then kills the process of the package its
 * presenter names. onClick builds a join point from the static part prepared at class load. It
 * hands the listener, view and point to a PagerClickInvoker that goes to the advice, and rethrows
 * any throwable unchanged.
 */
package app.memorysearch.fragment;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.aspect.TaskExecutor;
import feedback.apps.PackageNameFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class KillClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint;

    public final VSMemorySearchFragment fragment;

    static {
        // Static setup at class load means joinPoint is ready before any onClick.
        initJoinPoints();
    }

    public KillClickListener(VSMemorySearchFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory fact = new Factory(
                "VSMemorySearchFragment.java",
                KillClickListener.class
        );
        joinPoint = fact.makeSJP(
                "method-execution",
                fact.makeMethodSig(
                        "1",
                        "onClick",
                        "com.dalbera.plugin.virtual_space.ui.fragment.helper.VSMemorySearchFragment$1",
                        "android.view.View",
                        "view",
                        "",
                        "void"
                ),
                90
        );
    }

    public static final void onClickBody(KillClickListener listener, View v, JoinPoint point) {
        // finishAfterKill runs first; the package name is read from the presenter afterwards, so
        // the presenter must still be reachable from the fragment at that point.
        VSMemorySearchFragment.finishAfterKill(listener.fragment);
        // The presenter is cast to PackageNameFragment to get the package name, and the process of
        // that package is killed through UIApp.
        UIApp.getInstance().killProcessByPackage(((PackageNameFragment) VSMemorySearchFragment.presenterOf(listener.fragment)).getPackageName());
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the click aspect.
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            // The array order is listener, view, join point, the same layout the other click
            // listeners use.
            Object[] regs = {this, v, point};
            executor.aroundOnClick(new PagerClickInvoker(regs).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked generic cast rethrows checked throwables without wrapping them; the return
     * type only lets the call be written as a throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
