/*
 * Handles taps on a whole list row. onClick builds a join point and packs this listener, the view
 * and the join point into a TorsanorListClickAdvice, which goes to TaskExecutor.aroundOnClick.
 * When the aspect runs that closure, it calls handleItemClick, which opens the detail page for the
 * row's game. The detail page is opened with the holder's context. The static part is created once
 * when the class loads.
 */
package adapter.torsanor;

import android.view.View;

import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import app.navigation.PageLauncher;
import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TorsanorItemClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickPointcut;

    static {
        initClickPointcut();
    }

    private static void initClickPointcut() {
        Factory factory = new Factory("TorsanorListHolder.java", TorsanorItemClickListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.bespeak.adapter.TorsanorListHolder$1", "android.view.View", "v", "", "void"), 62);
    }

    public final TorsanorListHolder holder;

    public final TorsanorGameItem item;

    public TorsanorItemClickListener(TorsanorListHolder holder, TorsanorGameItem item) {
        this.holder = holder;
        this.item = item;
    }

    public static final void handleItemClick(TorsanorItemClickListener listener, View v, JoinPoint joinPoint) {
        // The game id is passed as its decimal text, so an id of 1024 becomes "1024".
        PageLauncher.openDetail(TorsanorListHolder.getItemContext(listener.holder), String.valueOf(listener.item.gameId));
    }

    // Hands the click body to the click aspect as an around closure.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The closure's state order, listener then view then join point, must match the casts
            // in TorsanorListClickAdvice.run.
            executor.aroundOnClick(new TorsanorListClickAdvice(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
