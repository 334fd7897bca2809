/*
 * Routes each back click through an AspectJ around-advice in TaskExecutor before leaving full
 * screen. onClick builds a join point from the static part prepared when the class loads, packs
 * this listener, the view and that join point into a ClickInvocation, and hands the closure to
 * aroundOnClick. When the advice proceeds, the closure calls handleClick, which tells the
 * fragment's player control to exit full screen.
 */
package app.video;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart invocationFactory;

    static {
        // Runs when the class loads, so invocationFactory is set before any onClick passes it to
        // makeJP.
        initJoinPoints();
    }

    public static final void handleClick(
            BackClickListener backClickListener, View view, JoinPoint joinPoint) {
        VideoFragment.getPlayerView(backClickListener.fragment).exitFullScreen();
    }


    private static void initJoinPoints() {
        Factory factory = new Factory("GameVideoPlayFragment.java", BackClickListener.class);
        invocationFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.video.GameVideoPlayFragment$1", "android.view.View", "v", "", "void"), 38);
    }


    public final VideoFragment fragment;

    public BackClickListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(invocationFactory, this, this, v);
            TaskExecutor.getInstance().aroundOnClick(new ClickInvocation(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice propagate unchanged, including checked ones, rather than
            // being wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the advice without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
