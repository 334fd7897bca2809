/*
 * Handles a normal click on an install row through the same around-advice path as the feedback
 * rows. onClick builds a join point and hands an InstallItemClickTask to
 * TaskExecutor.aroundOnClick. When the task runs, it calls handleClick. handleClick reads the
 * holder's data and item-click binder through static accessors on InstallItemHolder.
 */
package app.virtualspace.ui.install;

import android.view.View;

import app.aspect.TaskExecutor;
import app.download.task.AppData;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InstallItemClickListener implements View.OnClickListener {

    public final InstallItemHolder holder;

    public InstallItemClickListener(InstallItemHolder holder) {
        this.holder = holder;
    }

    public static final void handleClick(InstallItemClickListener position, View view, JoinPoint point) {
        // A row that has not been bound to an item yet does nothing when clicked.
        if (InstallItemHolder.getAppInfoForClick(position.holder) == null) {
            return;
        }
        if (InstallItemHolder.getPresenter(position.holder) != null) {
            // The binder receives the clicked view, the holder's current adapter position and the
            // bound AppData. The position can be RecyclerView.NO_POSITION if the holder is no
            // longer attached.
            InstallItemHolder.getPresenterForClick(position.holder).onItemClick(view, position.holder.getAdapterPosition(), (AppData) InstallItemHolder.getAppInfoForLongClick(position.holder));
        }
    }

    private static JoinPoint.StaticPart factory;

    private static void initJoinPoints() {
        Factory jFactory = new Factory("VSInstallItemHolder.java", InstallItemClickListener.class);
        // This metadata describes the advised onClick for the join point and has no effect on
        // dispatch.
        factory = jFactory.makeSJP("method-execution", jFactory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.adapter.VSInstallItemHolder$2", "android.view.View", "v", "", "void"), 54);
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(factory, this, this, v);
            // The array order must match the casts in InstallItemClickTask.run. The numeric
            // argument is passed through unchanged.
            TaskExecutor.getInstance().aroundOnClick(new InstallItemClickTask(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Lets checked throwables from the advice escape onClick undeclared.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
