/*
 * Handles a click on a down-item row by handing it to TaskExecutor.aroundOnClick instead of acting
 * at once. onClick builds a join point from the static part made when the class loads. It packs
 * listener, view and join point into an ArchiveShareClickTask and passes that on. The task's run
 * calls back into performClick, which hands the holder's bound item to onArchiveSelected. Any
 * throwable is rethrown unchanged.
 */
package app.tk.adapter;

import android.view.View;

import com.dalbera.archive.bean.ArchiveBean;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ArchiveShareClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer, before any onClick can pass it to makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    public final ArchiveUserDownItemHolder holder;

    static {
        ajc$preClinit();
    }

    public ArchiveShareClickListener(ArchiveUserDownItemHolder holder) {
        this.holder = holder;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ArchiveUserDownItemHolder.java", ArchiveShareClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.archive.tk.adapter.archive.ArchiveUserDownItemHolder$3", "android.view.View", "v", "", "void"), 55);
    }

    public static final void performClick(ArchiveShareClickListener this_, View v, JoinPoint ajc$jp) {
        // A holder with no bound data ignores the click.
        if (ArchiveUserDownItemHolder.getItemForThirdClick(this_.holder) == null) return;
        this_.holder.onArchiveSelected((ArchiveBean) ArchiveUserDownItemHolder.getItemForThirdClickAction(this_.holder));
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint ajc$jp = Factory.makeJP(ajc$tjp_0, this, this, v);
            // The array order of listener, view and join point is what ArchiveShareClickTask.run
            // casts back out of its state.
            TaskExecutor.getInstance().aroundOnClick(new ArchiveShareClickTask(new Object[]{this, v, ajc$jp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave through a method that declares none.
        throw (T) thrown;
    }
}
