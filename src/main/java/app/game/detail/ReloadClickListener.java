/*
 * Asks the game detail pager to request mods through requestModsFromHelper when clicked. onClick
 * packs this listener, the view and a new join point into a ReloadClickDispatcher and hands it to
 * TaskExecutor's around-click hook. The dispatcher calls onClickAdvice, which holds the request.
 */
package app.game.detail;

import android.view.View;

import app.aspect.TaskExecutor;

public class ReloadClickListener implements View.OnClickListener {

    private static org.aspectj.lang.JoinPoint.StaticPart staticPart;

    public final GameDetailPagerFragment pagerFragment;

    static {
        initStaticPart();
    }

    public ReloadClickListener(GameDetailPagerFragment pagerFragment) {
        this.pagerFragment = pagerFragment;
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("GameDetailPagerFragment.java", ReloadClickListener.class);
        // Describes execution of a public void onClick(View v), the signature the aspect sees for
        // this listener.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.detail.GameDetailPagerFragment$4", "android.view.View", "v", "", "void"), 232);
    }

    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
            // The click aspect decides whether onClickAdvice runs.
            TaskExecutor.getInstance().aroundOnClick(new ReloadClickDispatcher(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Declares Throwable, so whatever requestModsFromHelper throws goes out through
     * ReloadClickDispatcher.run and aroundOnClick to onClick, which rethrows it unchanged; the
     * view and join point are not used.
     */
    public static final void onClickAdvice(ReloadClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) throws Throwable {
        GameDetailPagerFragment.requestModsFromHelper(listener.pagerFragment);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable unchanged; the RuntimeException return
        // type is never produced and only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
