/*
 * Forwards a click to onCommentClick on the captured pager fragment. onClick wraps this listener,
 * the view and a new join point in a ShareClickDispatcher for TaskExecutor's around-click hook,
 * and the dispatcher calls onClickAdvice.
 */
package app.game.detail;

import android.view.View;

import app.aspect.TaskExecutor;

public class ShareClickListener implements View.OnClickListener {

    private static org.aspectj.lang.JoinPoint.StaticPart staticPart;

    public final GameDetailPagerFragment pagerFragment;

    static {
        initStaticPart();
    }

    public ShareClickListener(GameDetailPagerFragment pagerFragment) {
        this.pagerFragment = pagerFragment;
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("GameDetailPagerFragment.java", ShareClickListener.class);
        // Describes execution of a public void onClick(View v), so the join point carries that
        // signature to the aspect.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.detail.GameDetailPagerFragment$8", "android.view.View", "v", "", "void"), 392);
    }

    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
            // The click aspect decides whether onClickAdvice runs.
            TaskExecutor.getInstance().aroundOnClick(new ShareClickDispatcher(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final void onClickAdvice(ShareClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) throws Throwable {
        // This calls an instance method on the fragment directly, where the sibling listeners use
        // static helpers; anything it throws reaches onClick and is rethrown unchanged.
        listener.pagerFragment.onCommentClick();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged; the RuntimeException return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
