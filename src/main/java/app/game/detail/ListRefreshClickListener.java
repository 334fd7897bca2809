/*
 * Reloads version info on the game detail pager when its refresh control is clicked. onClick packs
 * this listener, the view and a new join point into a ListRefreshClickDispatcher and hands it to
 * TaskExecutor's around-click hook. The dispatcher calls onClickAdvice, which does nothing until
 * the fragment has game detail. Once it has, the advice casts the presenter from getPresenterForAd
 * to GameDetailPresenter and calls loadVersionInfo.
 */
package app.game.detail;

import android.view.View;

import app.aspect.TaskExecutor;
import app.game.detail2.GameDetailPresenter;

public class ListRefreshClickListener implements View.OnClickListener {

    private static org.aspectj.lang.JoinPoint.StaticPart staticPart;

    public final GameDetailPagerFragment pagerFragment;

    static {
        initStaticPart();
    }

    public ListRefreshClickListener(GameDetailPagerFragment pagerFragment) {
        this.pagerFragment = pagerFragment;
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("GameDetailPagerFragment.java", ListRefreshClickListener.class);
        // Describes execution of a public void onClick(View v), which is the signature the aspect
        // sees in this listener's join point.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.detail.GameDetailPagerFragment$9", "android.view.View", "v", "", "void"), 400);
    }

    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
            // The click aspect decides whether onClickAdvice runs.
            TaskExecutor.getInstance().aroundOnClick(new ListRefreshClickDispatcher(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final void onClickAdvice(ListRefreshClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // A click that comes before the fragment has game detail is dropped, not queued, so the
        // user has to click again after the detail arrives.
        if (GameDetailPagerFragment.getGameDetail(listener.pagerFragment) == null) {
            return;
        }
        ((GameDetailPresenter) GameDetailPagerFragment.getPresenterForAd(listener.pagerFragment)).loadVersionInfo();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable unchanged, checked or not; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
