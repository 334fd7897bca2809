/*
 * Passes taps on the action bar title to the owning fragment's onDone. The gating is the same as
 * for the back and retry listeners. A static join-point descriptor is made once at class load and
 * wrapped per click with this listener and the view. The handler runs only if
 * TaskExecutor.isClickAllowed accepts the descriptor's signature text, and any exception is
 * printed rather than rethrown.
 */
package app.base.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

/**
 * 标题点击事件
 */
public class TitleClickListener implements View.OnClickListener {

    /**
     * Static and shared, so every title listener is gated under one signature key.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    public final TitleFragment titleFragment;

    static {
        initJoinPoints();
    }

    public TitleClickListener(TitleFragment titleFragment) {
        this.titleFragment = titleFragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TitleFragment.java", TitleClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.lib.fragment.TitleFragment$2", "android.view.View", "v", "", "void"),
                109);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        handleClick(this, v, joinPoint, TaskExecutor.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 仅在 TaskExecutor 放行时执行点击
    private static final void handleClick(TitleClickListener titleClickListener, View v, JoinPoint joinPoint, TaskExecutor aspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (TaskExecutor.isClickAllowed(proceedingJoinPoint.getSignature().toString())) {
            try {
                onTitleClicked(titleClickListener, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static final void onTitleClicked(TitleClickListener titleClickListener, View v, JoinPoint joinPoint) {
        // What a title tap means is decided entirely by the fragment's onDone; the tapped view is
        // not inspected.
        titleClickListener.titleFragment.onDone();
    }

}
