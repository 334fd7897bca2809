/*
 * Handles the button of the unlocked-premium dialog. For a logged-out user it opens the fragment's
 * login tips dialog, and for a logged-in user the tap does nothing further. The tap runs inside
 * TaskExecutor's around advice, where UnlockClickInvoker calls handleUnlockClick with the
 * listener, the view and the join point.
 */
package com.dalbera.plugin.lib.pay.fragment;

import android.view.View;
import user.cache.UserCache;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.aspect.TaskExecutor;
import app.pay.fragment.UnlockClickInvoker;

/**
 * The unlock row's listener. The click runs inside TaskExecutor's around advice, whose closure UnlockClickInvoker calls handleUnlockClick.
 */
public class UnlockClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStaticPart;
    /**
     * The fragment whose login tips dialog the button opens.
     */
    private final GooglePayFragment fragment;

    static {
        initJoinPoints();
    }

    public UnlockClickListener(GooglePayFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GooglePayFragment.java", UnlockClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.lib.pay.fragment.GooglePayFragment$5", "android.view.View", "v", "", "void"), 294);
    }

    public static final void handleUnlockClick(UnlockClickListener listener, View view, JoinPoint joinPoint) {
        // Login state is read when the button is tapped, not when the dialog was built.
        if (!UserCache.getInstance().isLoggedIn()) {
            GooglePayFragment.triggerLoginTips(listener.fragment);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            // Slot order listener, view, join point is what UnlockClickInvoker.run casts.
            TaskExecutor.aspectOf().aroundOnClick(new UnlockClickInvoker(new Object[] {this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets a checked Throwable from the advice leave onClick, which declares none,
            // without wrapping it.
            throw rethrow(throwable);
        }
    }

    // Rethrows the throwable unchanged without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
