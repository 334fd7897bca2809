/*
 * Dismisses a NewHomeRankingTypePopup on click, routing the click through TaskExecutor's around
 * advice. onClick builds a join point from the static part created in the static block. It packs
 * this, the view and that join point into a NewPopupClickClosure and hands the closure to
 * aroundOnClick. Whether and when the closure's run reaches onClickInternal is up to
 * aroundOnClick.
 */
package app.ui.ranking;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NewPopupClickListener implements View.OnClickListener {

    public final NewHomeRankingTypePopup popup;

    public NewPopupClickListener(NewHomeRankingTypePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        try {
            // JOIN_POINTS is assigned by the static block when the class loads, so it is set
            // before any click.
            JoinPoint joinPoint = Factory.makeJP(JOIN_POINTS, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, v, joinPoint};
            // the click body runs through the woven around advice
            executor.aroundOnClick(new NewPopupClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice or the closure propagates unchanged, without being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    public static final void onClickInternal(NewPopupClickListener popupClick, View v, JoinPoint join_point) {
        popupClick.popup.dismiss();
    }

    private static final void initJoinPoint() {
        Factory factory = new Factory(
            "PopNewHomeRankingType.java",
            NewPopupClickListener.class);
        JOIN_POINTS =
            factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                    "onClick",
                    "com.dalbera.android.pop.PopNewHomeRankingType$1",
                    "android.view.View",
                    "v",
                    "",
                    "void"), 27);
    }

    // Rethrows the throwable unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Shared by every instance and built once in the static block below.
     */
    private static JoinPoint.StaticPart JOIN_POINTS;

    static {
        initJoinPoint();
    }
}
