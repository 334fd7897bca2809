/*
 * Lets the bottom footer of GameDetailToolFragment's list be tapped to load more. onClick wraps
 * this listener, the view and a new join point in a ToolRetryClickDispatcher for TaskExecutor's
 * around-click hook. The dispatcher calls onClickAdvice, which goes through
 * GameDetailToolFragment.reloadData and so reaches the fragment's loadMore.
 */
package app.game.detail;

import android.view.View;

import app.aspect.TaskExecutor;

public class BottomRetryClickListener implements View.OnClickListener {

    private static org.aspectj.lang.JoinPoint.StaticPart staticPart;

    /**
     * The fragment that owns the footer; hideBottomLoading creates this listener once, when it
     * first inflates the footer view.
     */
    public final GameDetailToolFragment fragment;

    static {
        initStaticPart();
    }

    public BottomRetryClickListener(GameDetailToolFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("GameDetailToolFragment.java", BottomRetryClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.detail.GameDetailToolFragment$1", "android.view.View", "v", "", "void"), 63);
    }

    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
            // The click aspect decides whether onClickAdvice runs.
            TaskExecutor.getInstance().aroundOnClick(new ToolRetryClickDispatcher(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final void onClickAdvice(BottomRetryClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // reloadData only forwards to loadMore, so a tap follows the same path as paging further
        // through the list.
        GameDetailToolFragment.reloadData(listener.fragment);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable as is; the RuntimeException return type
        // is never produced and only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
