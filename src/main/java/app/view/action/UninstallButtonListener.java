/*
 * Handles the uninstall button of the install list. onClick builds a join point from a static part
 * that is created once at class load, then hands TaskExecutor.aroundOnClick an
 * UninstallClickAdvice closure that holds this listener, the view and the join point. When the
 * advice proceeds, onUninstallClicked logs a stat event. It then reaches the fragment's presenter
 * through InstallListFragment.presenterOf and calls removeStaleApps on it. The cast to
 * AppListPresenter matches the presenter type that the fragment declares.
 */
package app.view.action;

import android.view.View;

import app.aspect.TaskExecutor;
import app.ui.stats.StatEvents;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import ui.presenter.apps.AppListPresenter;

public class UninstallButtonListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    public final InstallListFragment fragment;

    static {
        initJoinPoint();
    }

    public UninstallButtonListener(final InstallListFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        final Factory factory = new Factory("VSInstallListFragment.java", UninstallButtonListener.class);
        // Describes the click as the execution of onClick(View v) returning void. The resulting
        // static part is shared by every instance's click join points.
        UninstallButtonListener.joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.fragment.main.VSInstallListFragment$2", "android.view.View", "v", "", "void"), 109);
    }

    public static final void onUninstallClicked(final UninstallButtonListener uninstallButtonListener, final View view, final JoinPoint clickJoinPoint) {
        StatEvents.logSkList("游戏卸载（点击卸载按钮）");
        ((AppListPresenter)InstallListFragment.presenterOf(uninstallButtonListener.fragment)).removeStaleApps();
    }

    // The click body runs through the aspect's around advice.
    @Override
    public void onClick(final View view) {
        try {
            // The listener serves as both this and target of the join point, and the view is its
            // single argument.
            final JoinPoint clickJoinPoint = Factory.makeJP(UninstallButtonListener.joinPoint, this, this, view);
            final TaskExecutor taskExecutor = TaskExecutor.getInstance();
            final Object[] args = {this, view, clickJoinPoint};
            taskExecutor.aroundOnClick(new UninstallClickAdvice(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the advice pass through unchanged, even though onClick
            // cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
