package app.game.detail;

import android.view.View;

import app.aspect.TaskExecutor;
import app.ui.holder.GameDetailHolder;

/**
 * Hides the recharge banner when it is dismissed.
 */
public class BannerDismissClickListener implements View.OnClickListener {

    private static n1.a.b.c.b staticPart;

    public final GameDetailPagerFragment pagerFragment;

    static {
        initStaticPart();
    }

    public BannerDismissClickListener(GameDetailPagerFragment pagerFragment) {
        this.pagerFragment = pagerFragment;
    }

    private static void initStaticPart() {
        n1.a.c.c.e factory = new n1.a.c.c.e("GameDetailPagerFragment.java", BannerDismissClickListener.class);
        // This join point describes onClick(View) returning void, which matches the dispatch in
        // onClick.
        staticPart = factory.H("method-execution", factory.E("1", "onClick", "com.dalbera.android.fragment.game.detail.GameDetailPagerFragment$12", "android.view.View", "v", "", "void"), 442);
    }

    @Override
    public void onClick(View v) {
        try {
            n1.a.b.c joinPoint = n1.a.c.c.e.w(staticPart, this, this, v);
            // The click aspect decides whether onClickAdvice runs.
            TaskExecutor.getInstance().execute(new BannerDismissDispatcher(new Object[]{this, v, joinPoint}).e(69648));
        } catch (Throwable throwable) {
            // Throwables propagate unchanged, so callers see the original type.
            throw rethrow(throwable);
        }
    }

    public static final void onClickAdvice(BannerDismissClickListener thiz, View v, n1.a.b.c joinPoint) {
        ((GameDetailHolder) GameDetailPagerFragment.getViewBindingForShare(thiz.pagerFragment)).header.rechargeBanner.setBannerVisible(false);
        // Marks the recharge as shown after hiding the banner, which records the dismissal in the
        // fragment and not only in the view.
        GameDetailPagerFragment.setRechargeShown(thiz.pagerFragment, true);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
