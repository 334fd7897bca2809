package app.game.detail;

import android.view.View;

import app.aspect.TaskExecutor;

/**
 * Back button handler that delegates to the host activity's back handling.
 */
public class BackClickListener implements View.OnClickListener {

    private static n1.a.b.c.b staticPart;

    public final GameDetailPagerFragment pagerFragment;

    static {
        initStaticPart();
    }

    public BackClickListener(GameDetailPagerFragment pagerFragment) {
        this.pagerFragment = pagerFragment;
    }

    private static void initStaticPart() {
        n1.a.c.c.e factory = new n1.a.c.c.e("GameDetailPagerFragment.java", BackClickListener.class);
        // The join-point signature describes onClick(View) returning void.
        staticPart = factory.H("method-execution", factory.E("1", "onClick", "com.dalbera.android.fragment.game.detail.GameDetailPagerFragment$1", "android.view.View", "v", "", "void"), 139);
    }

    @Override
    public void onClick(View v) {
        try {
            n1.a.b.c joinPoint = n1.a.c.c.e.w(staticPart, this, this, v);
            // The click aspect decides whether onClickAdvice runs.
            TaskExecutor.getInstance().execute(new InfoFooterClickInvoker(new Object[]{this, v, joinPoint}).e(69648));
        } catch (Throwable throwable) {
            // Rethrows without wrapping so the original throwable type is preserved.
            throw rethrow(throwable);
        }
    }

    /**
     * Leaving the screen is left to the activity's onBackPressed, so any back logic the activity
     * has still runs.
     */
    public static final void onClickAdvice(BackClickListener thiz, View v, n1.a.b.c joinPoint) {
        GameDetailPagerFragment.getHostActivityForAd(thiz.pagerFragment).onBackPressed();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
