/*
 * Hides the recharge entrance in the game detail header when its close control is clicked. onClick
 * packs this listener, the view and a new join point into a BannerDismissDispatcher and hands it
 * to TaskExecutor's around-click hook. The dispatcher unpacks them in that order and calls
 * onClickAdvice, which hides the entrance and marks it as shown on the fragment.
 */
package app.game.detail;

import android.view.View;

import app.aspect.TaskExecutor;
import app.ui.holder.GameDetailHolder;

public class BannerDismissClickListener implements View.OnClickListener {

    private static org.aspectj.lang.JoinPoint.StaticPart staticPart;

    public final GameDetailPagerFragment pagerFragment;

    static {
        initStaticPart();
    }

    public BannerDismissClickListener(GameDetailPagerFragment pagerFragment) {
        this.pagerFragment = pagerFragment;
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("GameDetailPagerFragment.java", BannerDismissClickListener.class);
        // Describes execution of a public void onClick(View v), so the join point given to the
        // aspect carries that signature for this listener.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.detail.GameDetailPagerFragment$12", "android.view.View", "v", "", "void"), 442);
    }

    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
            // The click aspect decides whether onClickAdvice runs.
            TaskExecutor.getInstance().aroundOnClick(new BannerDismissDispatcher(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The view is set to GONE, not INVISIBLE, so the header stops reserving its space;
     * setRechargeShown then stores true on the fragment, after the view change.
     */
    public static final void onClickAdvice(BannerDismissClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        ((GameDetailHolder) GameDetailPagerFragment.getViewBindingForShare(listener.pagerFragment)).header.rechargeEntrance.setVisibility(View.GONE);
        GameDetailPagerFragment.setRechargeShown(listener.pagerFragment, true);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged, checked or not; the declared
        // RuntimeException is never returned and only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
