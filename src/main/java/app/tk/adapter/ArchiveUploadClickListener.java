/*
 * Handles the share-button click of an uploaded-item row by passing it to
 * TaskExecutor.aroundOnClick. onClick builds a join point from the static part prepared when the
 * class loads. It wraps the listener, the view and that join point in an ArchiveUserItemClickTask,
 * whose run calls performClick. performClick reads the holder's item and does nothing when none is
 * bound. Any throwable from this path is rethrown unchanged.
 */
package app.tk.adapter;

import android.view.View;

import com.dalbera.archive.bean.ArchiveBean;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ArchiveUploadClickListener implements View.OnClickListener {
    /**
     * Filled by the static initializer, so it is ready before the first onClick builds a join
     * point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    public final ArchiveUserUploadItemHolder holder;

    static {
        ajc$preClinit();
    }

    public ArchiveUploadClickListener(ArchiveUserUploadItemHolder holder) {
        this.holder = holder;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ArchiveUserUploadItemHolder.java", ArchiveUploadClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.archive.tk.adapter.archive.ArchiveUserUploadItemHolder$1", "android.view.View", "v", "", "void"), 25);
    }

    public static final void performClick(ArchiveUploadClickListener this_, View v, JoinPoint ajc$jp) throws NoSuchMethodException {
        // With no bound data there is nothing to pass on, so the click is dropped.
        if (ArchiveUserUploadItemHolder.getItemForClick(this_.holder) == null) return;
        this_.holder.T0(this_.holder.getContext(), (ArchiveBean) ArchiveUserUploadItemHolder.getItemForClickAction(this_.holder));
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint ajc$jp = Factory.makeJP(ajc$tjp_0, this, this, v);
            // ArchiveUserItemClickTask.run casts state[0] back to this listener type, so the array
            // order must stay listener, view, join point.
            TaskExecutor.getInstance().aroundOnClick(new ArchiveUserItemClickTask(new Object[]{this, v, ajc$jp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable such as NoSuchMethodException leave onClick
        // undeclared.
        throw (T) thrown;
    }
}
