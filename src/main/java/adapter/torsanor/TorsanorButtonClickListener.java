/*
 * Handles taps on a list row's register button. onClick builds a join point for the click and
 * packs this listener, the view and that join point into a TorsanorButtonClickAdvice, which goes
 * to TaskExecutor.aroundOnClick. When the aspect runs the closure, it calls handleBookButtonClick.
 * That handler reads the item's myStatus and the holder's callback to choose between cancelling
 * and registering for the row's position. The static part is built once when the class loads, so
 * it exists before any onClick.
 */
package adapter.torsanor;

import android.view.View;

import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import app.util.Logger2;
import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TorsanorButtonClickListener implements View.OnClickListener {

    /**
     * Shared by every instance and set only by the static initializer.
     */
    private static JoinPoint.StaticPart clickPointcut;

    static {
        initClickPointcut();
    }

    private static void initClickPointcut() {
        Factory factory = new Factory("TorsanorListHolder.java", TorsanorButtonClickListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.bespeak.adapter.TorsanorListHolder$2", "android.view.View", "v", "", "void"), 69);
    }

    public final TorsanorListHolder holder;

    public final TorsanorGameItem item;

    /**
     * Adapter position captured when the row was bound; it is handed unchanged to the callback.
     */
    public final int position;

    public TorsanorButtonClickListener(TorsanorListHolder holder, TorsanorGameItem item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    public static final void handleBookButtonClick(TorsanorButtonClickListener listener, View v, JoinPoint joinPoint) {
        Logger2.debug("点击预约按钮");
        // Status 2 takes the cancel path; any other value, such as 0 or 1, takes the register
        // path, matching the button text the holder shows.
        if (listener.item.myStatus == 2) {
            // With no callback set on the holder, a tap only logs and changes nothing.
            if (TorsanorListHolder.getCallback(listener.holder) != null) {
                TorsanorListHolder.getCallback(listener.holder).onCancelTorsanor(listener.position);
            }
        } else {
            if (TorsanorListHolder.getCallback(listener.holder) != null) {
                TorsanorListHolder.getCallback(listener.holder).onTorsanor(listener.position);
            }
        }
    }

    // Hands the click body to the click aspect as an around closure.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The body runs only if the aspect runs the closure, so the aspect can suppress a
            // click.
            executor.aroundOnClick(new TorsanorButtonClickAdvice(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables raised through the aspect leave onClick unchanged instead of
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
