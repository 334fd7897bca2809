/*
 * A title click becomes an AspectJ join point before any work runs. onClick builds the join point
 * from the static part made once in the static block. It wraps listener, view and join point in a
 * GameListClickAction and passes that to TaskExecutor.aroundOnClick. When the closure runs, it
 * calls onClick_aroundBody0, which opens the owner's bound item as an ad.
 */
package app.home.holder;

import android.view.View;

import app.aspect.TaskExecutor;
import com.dalbera.android.bean.ad.AdBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * More-button click for the game list, routed through TaskExecutor.
 */
public class GameListClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0;
    public final HomeHorizontalGameListHolder owner;

    public GameListClickListener(HomeHorizontalGameListHolder holder) {
        this.owner = holder;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("HomeHorizontalGameListHolder.java", GameListClickListener.class);
        // The static part records an onClick(View) signature on the listed type; class
        // initialization builds it before any instance can be clicked.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.home.HomeHorizontalGameListHolder$1", "android.view.View", "v", "", "void"), 46);
    }

    /**
     * The owner's bound item is read at click time and must be an AdBean, or the cast throws
     * ClassCastException.
     */
    public static final void onClick_aroundBody0(GameListClickListener listener, View view, JoinPoint joinPoint) {
        AdBean.checkAndGoto(HomeHorizontalGameListHolder.getContext(listener.owner), (AdBean) HomeHorizontalGameListHolder.getItem(listener.owner));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            TaskExecutor aspect = TaskExecutor.aspectOf();
            // The order listener, view, join point must match the indices that GameListClickAction
            // reads back.
            Object[] state = {this, view, joinPoint};
            aspect.aroundOnClick(new GameListClickAction(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked or not, leaves onClick as is.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows whatever the advice threw without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoint();
    }
}
