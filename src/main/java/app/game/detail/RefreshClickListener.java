/*
 * On a click, calls StatisticsDetails.E0 and then reloads version info for the game detail pager.
 * onClick builds a join point and hands this listener, the view and that join point to
 * TaskExecutor's around-click hook inside a RefreshClickDispatcher, which calls onClickAdvice. If
 * the fragment has game detail, the advice casts the presenter from getPresenter to
 * GameDetailPresenter and calls loadVersionInfo.
 */
package app.game.detail;

import android.view.View;

import app.aspect.TaskExecutor;
import app.game.detail2.GameDetailPresenter;
import app.statistics.StatisticsDetails;

public class RefreshClickListener implements View.OnClickListener {

    private static org.aspectj.lang.JoinPoint.StaticPart staticPart;

    public final GameDetailPagerFragment pagerFragment;

    static {
        initStaticPart();
    }

    public RefreshClickListener(GameDetailPagerFragment pagerFragment) {
        this.pagerFragment = pagerFragment;
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("GameDetailPagerFragment.java", RefreshClickListener.class);
        // Describes execution of a public void onClick(View v), so the aspect receives that
        // signature for this listener's clicks.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.detail.GameDetailPagerFragment$5", "android.view.View", "v", "", "void"), 241);
    }

    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
            // The click aspect decides whether onClickAdvice runs.
            TaskExecutor.getInstance().aroundOnClick(new RefreshClickDispatcher(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * NoSuchMethodException is declared here and again on RefreshClickDispatcher.run; when it
     * reaches onClick through aroundOnClick, the catch passes it on unchanged through rethrow.
     */
    public static final void onClickAdvice(RefreshClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) throws NoSuchMethodException {
        StatisticsDetails.E0();
        // E0 has already run at this point, so a click before the detail exists still reaches E0
        // even though loadVersionInfo is skipped.
        if (GameDetailPagerFragment.getGameDetail(listener.pagerFragment) == null) {
            return;
        }
        ((GameDetailPresenter) GameDetailPagerFragment.getPresenter(listener.pagerFragment)).loadVersionInfo();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable as is; the RuntimeException return type
        // only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
