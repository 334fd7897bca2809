/*
 * Clears the stored game search history when SearchDelView is tapped, routing the click through
 * the AspectJ runtime. A static join point describing onClick is built once when the class loads.
 * Each click packs the listener, the view and a new dynamic join point into a SearchDelClickCall
 * and passes it to TaskExecutor.aroundOnClick; onClickAdvice performs the clearing.
 */
package com.dalbera.android.widget.search;

import android.view.View;

import app.aspect.TaskExecutor;
import app.util.ViewUtils;
import app.aop.delete.SearchDelClickCall;
import app.storage.dao.SearchHistoryDao;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for SearchDelView. Each click runs through TaskExecutor's around-advice, and
 * onClickAdvice does the real work.
 */
public class ClickListener implements View.OnClickListener {
    /**
     * The view whose context is used when the history is cleared.
     */
    public final SearchDelView searchView;

    public ClickListener(SearchDelView searchView) {
        this.searchView = searchView;
    }

    /**
     * Built once in the static initialiser; each click creates a fresh dynamic join point from it,
     * with this listener as both the this and target objects.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SearchDelView.java", ClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick",
                "com.dalbera.android.widget.search.SearchDelView$1",
                "android.view.View",
                "v",
                "",
                "void"), 33);
    }

    @Override
    public void onClick(View v) {
        try {
            // The closure's argument array is ordered listener, view, join point; the numeric flag
            // is passed to linkClosureAndJoinPoint as is.
            TaskExecutor.aspectOf().aroundOnClick(new SearchDelClickCall(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any checked Throwable from the advice leave onClick unwrapped, even
            // though onClick declares none.
            throw rethrow(throwable);
        }
    }

    /**
     * Uses the unwrapped context of the view this listener was built for; v and joinPoint are not
     * read.
     */
    public static final void onClickAdvice(ClickListener listener, View v, JoinPoint joinPoint) {
        SearchHistoryDao.clearGameHistory(ViewUtils.unwrapContext(listener.searchView.getContext()));
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
