/*
 * Routes each full-screen-button click through TaskExecutor's around-click advice, passing a
 * ControllerTaskB closure that holds this listener, the clicked view and an AspectJ join point.
 * The static join-point description is created once in the static block, so it exists before the
 * first click, and onClick pairs it with the current target and argument each time. onClickBody is
 * what the closure runs: it fetches the layout's delegate via VideoControllerLayout.getListener
 * and toggles between leaving and entering full screen.
 */
package com.dalbera.video.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.video.player.ControllerTaskB;

public class ScreenClickListener implements View.OnClickListener {

    /**
     * One instance shared across all listeners; onClick needs it non-null, which the static block
     * guarantees.
     */
    private static JoinPoint.StaticPart staticPart;

    public final VideoControllerLayout layout;

    static {
        initStaticPart();
    }

    public ScreenClickListener(VideoControllerLayout layout) {
        this.layout = layout;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("VideoControllerLayout.java", ScreenClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.video.widget.VideoControllerLayout$2", "android.view.View", "v", "",
                        "void"), 62);
    }

    // Selected means full screen: leave it then, otherwise enter it
    public static final void onClickBody(ScreenClickListener listener, View v, JoinPoint joinPoint) {
        if (v.isSelected()) {
            // No delegate means the click is silently ignored; the delegate is fetched a second
            // time for the call itself.
            if (VideoControllerLayout.getListener(listener.layout) != null) {
                VideoControllerLayout.getListener(listener.layout).exitFullScreen();
            }
        } else if (VideoControllerLayout.getListener(listener.layout) != null) {
            VideoControllerLayout.getListener(listener.layout).enterFullScreen();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            // The closure proceeds into onClickBody once the advice lets the click through
            TaskExecutor.getInstance().aroundOnClick(new ControllerTaskB(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets a checked Throwable from the advice escape onClick as is, neither wrapped nor
            // declared.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Erasure makes the cast to T a no-op, so any Throwable is thrown unchanged; the
     * RuntimeException return type exists only so callers can write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
