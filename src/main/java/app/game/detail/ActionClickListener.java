package app.game.detail;

import android.view.View;

import com.dalbera.lib.bean.game.GameInfo;

import app.aspect.TaskExecutor;

/**
 * Click handler for the torsanor action. It routes through the click aspect the same way the other
 * detail listeners do.
 */
public class ActionClickListener implements View.OnClickListener {

    private static org.aspectj.lang.JoinPoint.StaticPart staticPart;

    public final GameDetailPagerFragment pagerFragment;

    public final GameInfo gameInfo;

    static {
        initStaticPart();
    }

    public ActionClickListener(GameDetailPagerFragment pagerFragment, GameInfo gameInfo) {
        this.pagerFragment = pagerFragment;
        this.gameInfo = gameInfo;
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("GameDetailPagerFragment.java", ActionClickListener.class);
        // The signature names the listener and its View parameter, and this must stay in step with
        // onClickAdvice's arguments.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.detail.GameDetailPagerFragment$11", "android.view.View", "v", "", "void"), 434);
    }

    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
            // The click aspect decides whether onClickAdvice runs.
            TaskExecutor.getInstance().aroundOnClick(new ActionClickDispatcher(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the aspect chain pass through here without being wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Hands off to the fragment's torsanor proxy, passing the clicked view and the captured game
     * info.
     */
    public static final void onClickAdvice(ActionClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        GameDetailPagerFragment.onTorsanorClickProxy(listener.pagerFragment, v, listener.gameInfo);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
