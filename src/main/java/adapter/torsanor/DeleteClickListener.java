/*
 * Handles a tap on the delete button of a record's options popup, routed first through the
 * TaskExecutor aspect's aroundOnClick. onClick makes a join point from the class-level static part
 * and wraps listener, view and join point in a DeleteClickAdvice for the aspect. When the aspect
 * proceeds, deleteAdvice tells the holder's callback which position to delete and closes the
 * popup.
 */
package adapter.torsanor;

import android.view.View;
import android.widget.PopupWindow;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class DeleteClickListener implements View.OnClickListener {

    public final TorsanorRecordsHolder holder;
    public final int position;
    public final PopupWindow window;

    public DeleteClickListener(TorsanorRecordsHolder holder, int position, PopupWindow window) {
        this.holder = holder;
        this.position = position;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        try {
            // The static part is filled by the static initializer at class load, so it is never
            // null here.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] state = {this, v, joinPoint};
            executor.aroundOnClick(new DeleteClickAdvice(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the aspect pass through unwrapped, with their original type,
            // even though onClick declares none.
            throw rethrow(throwable);
        }
    }

    /**
     * With no callback on the holder the delete is dropped silently, yet the popup is always
     * dismissed.
     */
    public static final void deleteAdvice(DeleteClickListener listener, View view, JoinPoint point) {
        if (TorsanorRecordsHolder.getCallback(listener.holder) != null) {
            TorsanorRecordsHolder.getCallback(listener.holder).onDeleteTorsanor(listener.position);
        }
        listener.window.dismiss();
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("TorsanorRecordsHolder.java", DeleteClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.dalbera.android.fragment.torsanor.adapter.TorsanorRecordsHolder$4",
                "android.view.View", "v", "", "void"), 130);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
