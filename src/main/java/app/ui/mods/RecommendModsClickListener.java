/*
 * Click listener for the recommend button that routes each click through TaskExecutor's around
 * advice before the fragment reacts. onClick builds a join point from the static part prepared in
 * the class initializer, wraps itself, the view and that join point in a RecommendModsClickCall,
 * and hands it to aroundOnClick. When the advice proceeds, the closure calls handleClick, which
 * asks the fragment to report the recommendation result.
 */
package app.ui.mods;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RecommendModsClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    public final RecommendModsFragment fragment;

    static {
        initStaticParts();
    }

    public RecommendModsClickListener(RecommendModsFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RecommendModsFragment.java", RecommendModsClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.mods.RecommendModsFragment$1", "android.view.View", "v", "", "void"), 40);
    }

    public static final void handleClick(RecommendModsClickListener recommendModsClickListener, View view, JoinPoint joinPoint) {
        recommendModsClickListener.fragment.onRecommendResult();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The state array order (listener, view, join point) must match the casts in
            // RecommendModsClickCall.run, or proceeding fails with a ClassCastException.
            TaskExecutor.getInstance().aroundOnClick(new RecommendModsClickCall(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
