/*
 * Opens the options popup for a record when its more icon is tapped, with the TaskExecutor
 * aspect's aroundOnClick handling the click first. onClick builds a join point from the static
 * part created at class load and wraps listener, view and join point in an advice closure for the
 * aspect. When the aspect proceeds, showOptionsAdvice asks the holder to show the popup, anchored
 * at the tapped view, for the stored item and position.
 */
package adapter.torsanor;

import android.view.View;

import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class ShowOptionsListener implements View.OnClickListener{

    public final TorsanorRecordsHolder holder;
    public final TorsanorGameItem item;
    public final int position;

    public ShowOptionsListener(TorsanorRecordsHolder holder, TorsanorGameItem item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            // The static initializer always sets the static part at class load, before any click
            // can arrive.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The state array order (listener, view, join point) must match the indices
            // TorsanorRecordsClickAdvice reads.
            executor.aroundOnClick(new TorsanorRecordsClickAdvice(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the aspect come out unwrapped, keeping their original type.
            throw rethrow(throwable);
        }
    }

    public static final void showOptionsAdvice(ShowOptionsListener listener, View view, JoinPoint point) {
        // Goes through the holder's static accessor, because the popup builder itself is private
        // to TorsanorRecordsHolder.
        TorsanorRecordsHolder.showOptions(listener.holder,view,listener.item,listener.position);
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("TorsanorRecordsHolder.java", ShowOptionsListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.dalbera.android.fragment.torsanor.adapter.TorsanorRecordsHolder$1",
                "android.view.View", "v", "", "void"), 55);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
