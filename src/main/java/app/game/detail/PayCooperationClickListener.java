package app.game.detail;

import android.view.View;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.ad.AdType;
import com.dalbera.lib.bean.game.GameInfo;

import app.aspect.TaskExecutor;
import app.util.DownloadTracker;

/**
 * Click handler for the paid-cooperation entry. onClick only builds the join point and hands the
 * work to TaskExecutor; the actual behaviour lives in onClickAdvice.
 */
public class PayCooperationClickListener implements View.OnClickListener {

    private static n1.a.b.c.b staticPart;

    public final GameDetailPagerFragment pagerFragment;

    public final GameInfo gameInfo;

    static {
        initStaticPart();
    }

    public PayCooperationClickListener(GameDetailPagerFragment pagerFragment, GameInfo gameInfo) {
        this.pagerFragment = pagerFragment;
        this.gameInfo = gameInfo;
    }

    private static void initStaticPart() {
        n1.a.c.c.e factory = new n1.a.c.c.e("GameDetailPagerFragment.java", PayCooperationClickListener.class);
        // The last argument of E is the return type; the trailing number is passed to H unchanged.
        staticPart = factory.H("method-execution", factory.E("1", "onClick", "com.dalbera.android.fragment.game.detail.GameDetailPagerFragment$10", "android.view.View", "v", "", "void"), 414);
    }

    @Override
    public void onClick(View v) {
        try {
            n1.a.b.c joinPoint = n1.a.c.c.e.w(staticPart, this, this, v);
            // The click aspect decides whether onClickAdvice runs.
            TaskExecutor.getInstance().execute(new InfoSectionClickInvoker(new Object[]{this, v, joinPoint}).e(69648));
        } catch (Throwable throwable) {
            // The advice chain may throw checked throwables that onClick cannot declare, so they
            // are rethrown unchecked.
            throw rethrow(throwable);
        }
    }

    /**
     * Records the cooperation id before navigating, so tracking happens even if the link cannot be
     * opened.
     */
    public static final void onClickAdvice(PayCooperationClickListener thiz, View v, n1.a.b.c joinPoint) {
        DownloadTracker.getInstance().track(thiz.gameInfo.payCooperationId);
        AdBean adBean = new AdBean();
        // The link is sent as an outer_link ad, so opening it goes through the same checkAndGoto
        // path that ads use.
        adBean.type = AdType.outer_link.name();
        adBean.objValue = thiz.gameInfo.payCooperationLinkUrl;
        AdBean.checkAndGoto(GameDetailPagerFragment.getHostActivityForShare(thiz.pagerFragment), adBean);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
