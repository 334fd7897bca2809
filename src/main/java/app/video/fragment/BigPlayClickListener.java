/*
 * Routes clicks on the big play button through AspectJ around advice. onClick builds a join point
 * from a static part and packs listener, view and join point into a BigPlayClickInvocation. It
 * hands that closure to TaskExecutor.aroundOnClick. When the advice proceeds, the closure calls
 * onBigPlayClickInvoked, which starts playback through fragment.playVideo. Whether and when that
 * happens is up to the executor.
 */
package app.video.fragment;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BigPlayClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    public final VideoPlayFragment fragment;

    static {
        // The static part is built once, when the class loads, and is reused for every click.
        initJoinPoint();
    }

    public BigPlayClickListener(VideoPlayFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("VideoPlayFragment.java", BigPlayClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.video.fragment.VideoPlayFragment$1", "android.view.View", "v", "", "void"), 80);
    }

    public static final void onBigPlayClickInvoked(BigPlayClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.playVideo();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            TaskExecutor executor = TaskExecutor.getInstance();
            // The order must match the indexes BigPlayClickInvocation.run casts: 0 listener, 1
            // view, 2 join point.
            Object[] arguments = new Object[]{this, view, point};
            executor.aroundOnClick(new BigPlayClickInvocation(arguments).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows the advice's checked throwables unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
