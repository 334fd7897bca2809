/*
 * Handles the finish button of the install list. onClick builds a join point from a static part
 * that is created once when the class loads, then hands TaskExecutor.aroundOnClick a
 * FinishClickAdvice closure that holds this listener, the view and that join point. When the
 * advice proceeds, the closure calls onFinishClicked. That method logs a stat event, shows a toast
 * and calls the fragment's showAddPlaceholder, which clears the shared edit-mode flag and puts the
 * page back in normal mode.
 */
package app.view.action;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;

import app.aspect.TaskExecutor;
import app.host.util.ToastUtils;
import app.ui.stats.StatEvents;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FinishButtonListener implements View.OnClickListener {
    /**
     * Set by the static initializer before any instance exists, so every click reuses the same
     * static part.
     */
    private static JoinPoint.StaticPart joinPoint;
    public final InstallListFragment fragment;

    static {
        initJoinPoint();
    }

    public FinishButtonListener(final InstallListFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        final Factory factory = new Factory("VSInstallListFragment.java", FinishButtonListener.class);
        // Describes the click as the execution of onClick(View v) returning void, using the
        // signature strings exactly as given.
        FinishButtonListener.joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.fragment.main.VSInstallListFragment$1", "android.view.View", "v", "", "void"), 101);
    }

    /**
     * The click body that runs inside the advice. The view and join point arguments are not read.
     */
    public static final void onFinishClicked(final FinishButtonListener finishButtonListener, final View view, final JoinPoint clickJoinPoint) {
        StatEvents.logSkList("游戏卸载（点击完成按钮）");
        ToastUtils.getInstance().showShortToast(finishButtonListener.fragment.getString(R.string.playmods_260_toast_app_edit_finish));
        finishButtonListener.fragment.showAddPlaceholder();
    }

    // The click body runs through the aspect's around advice.
    @Override
    public void onClick(final View view) {
        try {
            final JoinPoint clickJoinPoint = Factory.makeJP(FinishButtonListener.joinPoint, this, this, view);
            final TaskExecutor taskExecutor = TaskExecutor.getInstance();
            final Object[] args = {this, view, clickJoinPoint};
            taskExecutor.aroundOnClick(new FinishClickAdvice(args).linkClosureAndJoinPoint(69648));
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
