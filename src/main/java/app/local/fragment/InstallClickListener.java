/*
 * Handles the positive-button click of VSLocalBaseFragment's not-supported dialog. onClick builds
 * a join point from the static part made at class load, wraps itself, the view and that point in
 * an InstallClickAction, and passes it to TaskExecutor's around-click advice. Once the advice
 * proceeds, onClickBody makes the fragment's presenter apply its import results. Any throwable
 * from the advice is rethrown as is.
 */
package app.local.fragment;

import android.view.View;

import app.aspect.TaskExecutor;
import local.apps.LocalAppsBasePresenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InstallClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint;

    public final VSLocalBaseFragment fragment;

    static {
        // Static setup runs before any instance exists, so onClick never sees a null joinPoint.
        initJoinPoints();
    }

    public InstallClickListener(VSLocalBaseFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory fact = new Factory(
                "VSLocalBaseFragment.java",
                InstallClickListener.class
        );
        joinPoint = fact.makeSJP(
                "method-execution",
                fact.makeMethodSig(
                        "1",
                        "onClick",
                        "com.dalbera.plugin.virtual_space.ui.fragment.local.VSLocalBaseFragment$2",
                        "android.view.View",
                        "v",
                        "",
                        "void"
                ),
                83
        );
    }

    /**
     * The view and join point are unused; only the fragment held by the listener matters.
     */
    public static final void onClickBody(InstallClickListener listener, View v, JoinPoint point) {
        ((LocalAppsBasePresenter) VSLocalBaseFragment.presenterForClick(listener.fragment)).applyImportResults();
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the click aspect.
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            // Index order here is the contract with InstallClickAction.run.
            Object[] regs = {this, v, point};
            executor.aroundOnClick(new InstallClickAction(regs).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The generic cast rethrows checked throwables without wrapping them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
