package app.game.detail;

import android.view.View;

import app.aspect.TaskExecutor;

/**
 * Click handler that opens comments through the fragment's onCommentClick.
 */
public class ShareClickListener implements View.OnClickListener {

    private static n1.a.b.c.b staticPart;

    public final GameDetailPagerFragment pagerFragment;

    static {
        initStaticPart();
    }

    public ShareClickListener(GameDetailPagerFragment pagerFragment) {
        this.pagerFragment = pagerFragment;
    }

    private static void initStaticPart() {
        n1.a.c.c.e factory = new n1.a.c.c.e("GameDetailPagerFragment.java", ShareClickListener.class);
        // The join point describes onClick(View) returning void.
        staticPart = factory.H("method-execution", factory.E("1", "onClick", "com.dalbera.android.fragment.game.detail.GameDetailPagerFragment$8", "android.view.View", "v", "", "void"), 392);
    }

    @Override
    public void onClick(View v) {
        try {
            n1.a.b.c joinPoint = n1.a.c.c.e.w(staticPart, this, this, v);
            // The click aspect decides whether onClickAdvice runs.
            TaskExecutor.getInstance().execute(new ShareClickDispatcher(new Object[]{this, v, joinPoint}).e(69648));
        } catch (Throwable throwable) {
            // Rethrows throwables unwrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Declares Throwable because onCommentClick may throw, and the dispatcher's f declares the
     * same.
     */
    public static final void onClickAdvice(ShareClickListener thiz, View v, n1.a.b.c joinPoint) throws Throwable {
        thiz.pagerFragment.onCommentClick();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
