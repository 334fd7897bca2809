package app.home.holder;

import android.view.View;

import app.aspect.TaskExecutor;
import com.dalbera.android.bean.ad.AdBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on the title's more view, routed through TaskExecutor around advice before running the
 * body.
 */
public class AdClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0;
    public final HomeDonateRankingHolder owner;

    public AdClickListener(HomeDonateRankingHolder holder) {
        this.owner = holder;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("HomeHorizontalDonateRankingHolder.java", AdClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.home.HomeHorizontalDonateRankingHolder$1", "android.view.View", "v", "", "void"), 52);
    }

    public static final void onClick_aroundBody0(AdClickListener listener, View view, JoinPoint joinPoint) {
        HomeDonateRankingHolder holder = listener.owner;
        // Casts the bound item to AdBean. This works only if the bound data really is an AdBean.
        HomeDonateRankingHolder.openAd(holder, HomeDonateRankingHolder.getContext(holder), (AdBean) HomeDonateRankingHolder.getItem(listener.owner));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            TaskExecutor aspect = TaskExecutor.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The state array order, listener then view then join point, must match the indices
            // read back by ListClickWrapper.
            aspect.aroundOnClick(new ListClickWrapper(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows whatever the advice threw without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave onClick, which cannot declare it.
        throw (T) thrown;
    }

    static {
        initJoinPoint();
    }
}
