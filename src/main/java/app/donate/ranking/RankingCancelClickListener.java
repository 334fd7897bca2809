/*
 * Closes the donation ranking screen when its toolbar navigation is tapped, after the click passes
 * through the click aspect. onClick bundles the listener, the view and a join point into a
 * RankingCancelClickCall and hands it to TaskExecutor.aroundOnClick. When the advice proceeds, the
 * closure calls runCancel, which finishes the host activity through the fragment's static helper.
 */
package app.donate.ranking;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RankingCancelClickListener implements View.OnClickListener {

    public final DonateRankingFragment fragment;

    public RankingCancelClickListener(DonateRankingFragment torsanorRankFragment) {
        this.fragment = torsanorRankFragment;
    }

    /**
     * Built once in the static initializer and shared by every instance's join points.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("DonateRankingFragment.java", RankingCancelClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "com.dalbera.android.fragment.donate.DonateRankingFragment$1",
                        "android.view.View", "v", "", "void"), 44);
    }

    /**
     * This click closes the screen.
     */
    public static final void runCancel(RankingCancelClickListener anonymityListener, View view, JoinPoint joinPoint) {
        DonateRankingFragment.finishHostActivity(anonymityListener.fragment);
    }

    @Override
    public void onClick(View view) {
        try {
            TaskExecutor.getInstance().aroundOnClick(new RankingCancelClickCall(new Object[]{
                    this, view, Factory.makeJP(clickJoinPoint,
                    this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws, without wrapping, because onClick cannot
            // declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable from the aspect without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
