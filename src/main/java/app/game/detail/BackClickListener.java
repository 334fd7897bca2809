/*
 * Sends a back press to the game detail pager's host activity on click. onClick builds a join
 * point for the click and passes this listener, the view and the join point, wrapped in an
 * InfoFooterClickInvoker, to TaskExecutor's around-click hook. onClickAdvice holds the back action
 * itself.
 */
package app.game.detail;

import android.view.View;

import app.aspect.TaskExecutor;

public class BackClickListener implements View.OnClickListener {

    /**
     * Built once in the static block when the class loads and shared by every instance, so it is
     * set before any onClick can call makeJP.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart staticPart;

    public final GameDetailPagerFragment pagerFragment;

    static {
        initStaticPart();
    }

    public BackClickListener(GameDetailPagerFragment pagerFragment) {
        this.pagerFragment = pagerFragment;
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("GameDetailPagerFragment.java", BackClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.detail.GameDetailPagerFragment$1", "android.view.View", "v", "", "void"), 139);
    }

    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
            // The click aspect decides whether onClickAdvice runs.
            TaskExecutor.getInstance().aroundOnClick(new InfoFooterClickInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final void onClickAdvice(BackClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // The activity comes from GameDetailPagerFragment.getHostActivityForAd, and its own
        // onBackPressed handling decides what going back does; the view and join point are not
        // used.
        GameDetailPagerFragment.getHostActivityForAd(listener.pagerFragment).onBackPressed();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged, checked
        // or not; the RuntimeException return only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
