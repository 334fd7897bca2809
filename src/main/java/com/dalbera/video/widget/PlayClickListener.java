/*
 * Routes each play-button click through TaskExecutor's around-click advice, passing a
 * ControllerTaskA closure that holds this listener, the clicked view and an AspectJ join point.
 * The static join-point description is built once in the static block, before any click can
 * arrive, and onClick wraps it with the current target and argument on every click. onClickBody is
 * the work the closure runs: it reads the layout's delegate through
 * VideoControllerLayout.getListener and toggles between pause and play.
 */
package com.dalbera.video.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.video.player.ControllerTaskA;

public class PlayClickListener implements View.OnClickListener {

    /**
     * Shared by all instances and null until the static block runs; makeJP in onClick depends on
     * it being set.
     */
    private static JoinPoint.StaticPart staticPart;

    public final VideoControllerLayout layout;

    static {
        initStaticPart();
    }

    public PlayClickListener(VideoControllerLayout layout) {
        this.layout = layout;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("VideoControllerLayout.java", PlayClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.video.widget.VideoControllerLayout$1", "android.view.View", "v", "",
                        "void"), 46);
    }

    // Selected means playing: pause then, otherwise start playback
    public static final void onClickBody(PlayClickListener listener, View v, JoinPoint joinPoint) {
        if (v.isSelected()) {
            // With no delegate set the click does nothing instead of throwing; getListener is read
            // again for the actual call.
            if (VideoControllerLayout.getListener(listener.layout) != null) {
                VideoControllerLayout.getListener(listener.layout).pause();
            }
        } else if (VideoControllerLayout.getListener(listener.layout) != null) {
            VideoControllerLayout.getListener(listener.layout).play();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            // The closure proceeds into onClickBody once the advice lets the click through
            TaskExecutor.getInstance().aroundOnClick(new ControllerTaskA(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws, checked or not, without wrapping it or
            // declaring it on onClick.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased at runtime, so a checked exception passes through unchanged; the
     * return type only lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
