/*
 * Handles a click on a down row's delete layout by passing it to TaskExecutor.aroundOnClick.
 * onClick makes a join point from the static part built when the class loads. It wraps the
 * listener, the view and that join point in an ArchiveViewClickTask. The task's run calls
 * performClick, which acts on the holder's item only when one is bound. Throwables are rethrown
 * unchanged.
 */
package app.tk.adapter;

import android.view.View;

import com.dalbera.archive.bean.ArchiveBean;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ArchiveViewClickListener implements View.OnClickListener {
    /**
     * Initialized in the static block, before any onClick passes it to makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    public final ArchiveUserDownItemHolder holder;

    static {
        ajc$preClinit();
    }

    public ArchiveViewClickListener(ArchiveUserDownItemHolder holder) {
        this.holder = holder;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ArchiveUserDownItemHolder.java", ArchiveViewClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.archive.tk.adapter.archive.ArchiveUserDownItemHolder$2", "android.view.View", "v", "", "void"), 48);
    }

    public static final void performClick(ArchiveViewClickListener this_, View v, JoinPoint ajc$jp) throws NoSuchMethodException {
        // A click on a row with no data is ignored.
        if (ArchiveUserDownItemHolder.getItemForSecondClick(this_.holder) == null) return;
        this_.holder.a1((ArchiveBean) ArchiveUserDownItemHolder.getItemForSecondClickAction(this_.holder));
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint ajc$jp = Factory.makeJP(ajc$tjp_0, this, this, v);
            // ArchiveViewClickTask.run casts this array back as listener, view, join point, so the
            // order must not change.
            TaskExecutor.getInstance().aroundOnClick(new ArchiveViewClickTask(new Object[]{this, v, ajc$jp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets NoSuchMethodException and other checked throwables leave onClick
        // undeclared.
        throw (T) thrown;
    }
}
