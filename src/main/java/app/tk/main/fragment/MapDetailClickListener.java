/*
 * Opens the game detail page when the game icon is clicked. onClick builds a join point from the
 * static part prepared at class load, wraps the listener, view and join point in a closure, and
 * hands it to TaskExecutor.aroundOnClick. When the closure proceeds, onMapDetailClick reads the
 * owner's game config through static accessors. It then opens the detail page for that config's
 * info id, using the owner's activity.
 */
package app.tk.main.fragment;

import android.view.View;

import com.dalbera.lib.app.LibApplication;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class MapDetailClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart;

    public final TkMainFragment owner;

    static {
        initStaticParts();
    }

    public MapDetailClickListener(TkMainFragment owner) {
        this.owner = owner;
    }

    /**
     * Runs once from the static initializer. The static part describes an onClick(View v)
     * execution join point, which the aspect receives with each click.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("TkMainFragment.java", MapDetailClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.archive.tk.fragment.main.TkMainFragment$7", "android.view.View", "v",
                        "", "void"), 203);
    }

    /**
     * The config is read through getGameInfo on every access. The page that opens therefore
     * matches the config stored by the latest loadInfo, and before any load the first check
     * returns.
     */
    public static final void onMapDetailClick(MapDetailClickListener listener, View view, JoinPoint joinPoint) {
        // Opening the detail needs both config and its info, and it quietly does nothing if either
        // is missing.
        if (TkMainFragment.getGameInfo(listener.owner) == null) {
            return;
        }
        if (TkMainFragment.getGameInfo(listener.owner).info == null) {
            return;
        }
        // The game id is turned into a string and used to open the detail page.
        LibApplication.instance.openGameDetail(TkMainFragment.getHostActivity(listener.owner),
                String.valueOf(TkMainFragment.getGameInfo(listener.owner).info.id));
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The click passes through aroundOnClick before onMapDetailClick runs.
            executor.aroundOnClick(new MapDetailClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
