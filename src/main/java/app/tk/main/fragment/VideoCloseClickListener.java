/*
 * Starts video playback when the banner is clicked. onClick builds a join point from the static
 * part prepared at class load, wraps the listener, view and join point in a closure, and passes it
 * to TaskExecutor.aroundOnClick. When that proceeds, onVideoCloseClick plays the owner's video
 * fragment.
 */
package app.tk.main.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class VideoCloseClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart;

    public final TkMainFragment owner;

    static {
        initStaticParts();
    }

    public VideoCloseClickListener(TkMainFragment owner) {
        this.owner = owner;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("TkMainFragment.java", VideoCloseClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.archive.tk.fragment.main.TkMainFragment$3", "android.view.View", "v",
                        "", "void"), 150);
    }

    /**
     * The owner's video fragment exists only when a loaded config has a video path, and it is
     * attached no sooner than 500 ms after loadInfo. Clicks before it is added, or with no video,
     * do nothing.
     */
    public static final void onVideoCloseClick(VideoCloseClickListener listener, View view, JoinPoint joinPoint) {
        if (TkMainFragment.getVideoFragment(listener.owner) != null && TkMainFragment.getVideoFragment(listener.owner).isAdded()) {
            TkMainFragment.getVideoFragment(listener.owner).playVideo();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] state = {this, v, joinPoint};
            // aroundOnClick decides whether onVideoCloseClick actually runs.
            executor.aroundOnClick(new VideoCloseClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
