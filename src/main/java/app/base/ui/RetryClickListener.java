/*
 * Handles taps on a TitleFragment's loading-state text. It either reloads after a failed load or
 * hands the tap to the fragment's empty-state hook. It follows the same gating as the other click
 * listeners here: a static descriptor built at class load is wrapped per click into a join point.
 * The fragment is only called when TaskExecutor.isClickAllowed accepts its signature text, and
 * exceptions from it are printed and dropped.
 */
package app.base.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

/**
 * 重试点击事件
 */
public class RetryClickListener implements View.OnClickListener {

    /**
     * Shared by all instances; its signature text is the key TaskExecutor sees for every retry
     * tap.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    public final TitleFragment titleFragment;

    static {
        initJoinPoints();
    }

    public RetryClickListener(TitleFragment titleFragment) {
        this.titleFragment = titleFragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TitleFragment.java", RetryClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.lib.fragment.TitleFragment$3", "android.view.View", "v", "", "void"),
                120);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        handleClick(this, v, joinPoint, TaskExecutor.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 仅在 TaskExecutor 放行时执行点击
    private static final void handleClick(RetryClickListener retryClickListener, View v, JoinPoint joinPoint, TaskExecutor aspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (TaskExecutor.isClickAllowed(proceedingJoinPoint.getSignature().toString())) {
            try {
                onRetryClicked(retryClickListener, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static final void onRetryClicked(RetryClickListener retryClickListener, View v, JoinPoint joinPoint) {
        // loadFailed becomes true in onDismiss2 and false again in showState. After a failure, a
        // tap reloads through retry, which calls refreshData. After an empty or message state, the
        // tap goes to onEmptyClick, which does nothing unless a subclass overrides it.
        if (retryClickListener.titleFragment.loadFailed) {
            retryClickListener.titleFragment.retry();
        } else {
            retryClickListener.titleFragment.onEmptyClick();
        }
    }

}
