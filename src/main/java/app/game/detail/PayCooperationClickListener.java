/*
 * Opens a game's payment cooperation link when its control is clicked. onClick builds a join point
 * and passes this listener, the view and that join point, wrapped in an InfoSectionClickInvoker,
 * to TaskExecutor's around-click hook. onClickAdvice first reports the click with the game's
 * payCooperationId through DownloadTracker. It then builds an outer_link AdBean carrying
 * payCooperationLinkUrl and gives it to AdBean.checkAndGoto with the fragment's host activity.
 */
package app.game.detail;

import android.view.View;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.ad.AdType;
import com.dalbera.lib.bean.game.GameInfo;

import app.aspect.TaskExecutor;
import app.support2.DownloadTracker;

public class PayCooperationClickListener implements View.OnClickListener {

    private static org.aspectj.lang.JoinPoint.StaticPart staticPart;

    public final GameDetailPagerFragment pagerFragment;

    /**
     * Keeps the GameInfo reference from construction; the advice reads payCooperationId and
     * payCooperationLinkUrl from it at click time.
     */
    public final GameInfo gameInfo;

    static {
        initStaticPart();
    }

    public PayCooperationClickListener(GameDetailPagerFragment pagerFragment, GameInfo gameInfo) {
        this.pagerFragment = pagerFragment;
        this.gameInfo = gameInfo;
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("GameDetailPagerFragment.java", PayCooperationClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.detail.GameDetailPagerFragment$10", "android.view.View", "v", "", "void"), 414);
    }

    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
            // The click aspect decides whether onClickAdvice runs.
            TaskExecutor.getInstance().aroundOnClick(new InfoSectionClickInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final void onClickAdvice(PayCooperationClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // The report runs before the AdBean is built, so the click is counted even when
        // checkAndGoto ends up not navigating.
        DownloadTracker.getInstance().reportPaymentClick(listener.gameInfo.payCooperationId);
        AdBean adBean = new AdBean();
        // name() gives the constant's identifier string, so type holds outer_link as text.
        adBean.type = AdType.outer_link.name();
        adBean.objValue = listener.gameInfo.payCooperationLinkUrl;
        AdBean.checkAndGoto(GameDetailPagerFragment.getHostActivityForShare(listener.pagerFragment), adBean);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged; the RuntimeException return
        // type is never produced and only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
