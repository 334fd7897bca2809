/*
 * Handles a click on a down-item row through TaskExecutor.aroundOnClick rather than acting
 * directly. onClick creates a join point from the static part prepared when the class loads. It
 * bundles listener, view and join point into an ArchiveDownItemClickTask. That task's run returns
 * to performClick, which passes the holder's bound item to onArchiveSelected when one exists.
 * Throwables are rethrown unchanged.
 */
package app.tk.adapter;

import android.view.View;

import com.dalbera.archive.bean.ArchiveBean;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ArchiveUseClickListener implements View.OnClickListener {
    /**
     * Assigned in the static initializer; makeJP in onClick depends on it being set.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    public final ArchiveUserDownItemHolder holder;

    static {
        ajc$preClinit();
    }

    public ArchiveUseClickListener(ArchiveUserDownItemHolder holder) {
        this.holder = holder;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ArchiveUserDownItemHolder.java", ArchiveUseClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.archive.tk.adapter.archive.ArchiveUserDownItemHolder$1", "android.view.View", "v", "", "void"), 41);
    }

    public static final void performClick(ArchiveUseClickListener this_, View v, JoinPoint ajc$jp) {
        // No data bound means no item to select, so the click ends here.
        if (ArchiveUserDownItemHolder.getItemForFirstClick(this_.holder) == null) return;
        this_.holder.onArchiveSelected((ArchiveBean) ArchiveUserDownItemHolder.getItemForFirstClickAction(this_.holder));
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint ajc$jp = Factory.makeJP(ajc$tjp_0, this, this, v);
            // ArchiveDownItemClickTask.run unpacks this array as listener, view, join point, so
            // the order must match.
            TaskExecutor.getInstance().aroundOnClick(new ArchiveDownItemClickTask(new Object[]{this, v, ajc$jp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable, checked or not, propagate without being declared.
        throw (T) thrown;
    }
}
