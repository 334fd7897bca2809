/*
 * Closes the owning TitleFragment's page when the action bar's navigation icon is tapped. A static
 * join-point descriptor is built once when the class loads. Each click wraps it, together with
 * this listener and the tapped view, into a join point. The close runs only when
 * TaskExecutor.isClickAllowed accepts that join point's signature text. Any exception thrown while
 * closing is printed and swallowed, so it does not reach the view that dispatched the click.
 */
package app.base.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

/**
 * 返回点击事件
 */
public class BackClickListener implements View.OnClickListener {

    /**
     * Set once by the static initializer and shared by every instance, so all back listeners
     * describe the same method signature.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    public final TitleFragment titleFragment;

    static {
        initJoinPoints();
    }

    public BackClickListener(TitleFragment titleFragment) {
        this.titleFragment = titleFragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TitleFragment.java", BackClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.lib.fragment.TitleFragment$1", "android.view.View", "v", "", "void"),
                103);
    }

    @Override
    public void onClick(View v) {
        // A new join point is made per click, with this listener as both this and target and the
        // tapped view as its only argument.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        handleClick(this, v, joinPoint, TaskExecutor.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 仅在 TaskExecutor 放行时执行点击
    private static final void handleClick(BackClickListener backClickListener, View v, JoinPoint joinPoint, TaskExecutor aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The key is the signature text of the static descriptor, so every BackClickListener is
        // gated under the same key whichever fragment owns it.
        if (TaskExecutor.isClickAllowed(proceedingJoinPoint.getSignature().toString())) {
            try {
                onBackClicked(backClickListener, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static final void onBackClicked(BackClickListener backClickListener, View v, JoinPoint joinPoint) {
        // finishPage finishes the hosting activity, so every fragment in it goes away, not just
        // this one.
        backClickListener.titleFragment.finishPage();
    }

}
