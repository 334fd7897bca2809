/*
 * Handles a tap on a ranking row's praise button. onClick builds an AspectJ join point and passes
 * a DonateRankingBridge closure to TaskExecutor.aroundOnClick; the closure holds this listener,
 * the view and the join point. When that closure runs, onClickAdvice posts a PraiseTask through
 * runOnMainThread2. The task later reads the holder, bean and praise id captured here.
 */
package app.adapter.donate;

import android.view.View;

import com.dalbera.android.bean.donate.OrderDonateBean;
import com.dalbera.lib.app.LibApplication;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PraiseClickListener implements View.OnClickListener {

    public final DonateRankingListHolder holder;

    public final OrderDonateBean bean;

    public final String key;

    public PraiseClickListener(DonateRankingListHolder holder, OrderDonateBean bean, String id) {
        this.holder = holder;
        this.bean = bean;
        this.key = id;
    }

    private static JoinPoint.StaticPart clickJoinPoint;
    static {
        // The static part is built once when the class loads, so every onClick can reuse it.
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("DonateRankingListHolder.java", PraiseClickListener.class);

        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.dalbera.android.adapter.donate.DonateRankingListHolder$1",
                        "android.view.View", "v", "", "void"),
                43);
    }

    public static final void onClickAdvice(PraiseClickListener listener, View v, JoinPoint joinPoint) {
        LibApplication.instance.runOnMainThread2(new PraiseTask(listener));
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the woven click aspect.
        try {
            JoinPoint joinPoint = Factory.makeJP(
                    clickJoinPoint,
                    this,
                    this,
                    v);
            // The order listener, view, join point is the one DonateRankingBridge reads back.
            Object[] args = {this, v, joinPoint};
            TaskExecutor.getInstance().aroundOnClick(new DonateRankingBridge(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the caught Throwable unchanged: the type parameter lets a checked exception leave
     * onClick undeclared, and the return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
