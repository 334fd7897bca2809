/*
 * Starts video playback when the detail page's cover view is clicked. onClick builds a join point
 * and passes this listener, the view and that join point inside a VideoPlayClickDispatcher to
 * TaskExecutor's around-click hook. The dispatcher calls onClickAdvice. The advice reaches the
 * pager fragment and game info through the VideoFragmentSetupTask that created this listener, and
 * it plays only after three checks pass.
 */
package app.game.detail;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.aspect.TaskExecutor;

public class VideoPlayClickListener implements View.OnClickListener {

    private static org.aspectj.lang.JoinPoint.StaticPart staticPart;

    /**
     * The setup task that created this listener; the fragment and game info are read through it at
     * click time, not copied at construction.
     */
    public final VideoFragmentSetupTask setupTask;

    static {
        initStaticPart();
    }

    public VideoPlayClickListener(VideoFragmentSetupTask task) {
        this.setupTask = task;
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("GameDetailPagerFragment.java", VideoPlayClickListener.class);
        // Describes execution of a public void onClick(View v), which the aspect receives as this
        // listener's signature.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.detail.GameDetailPagerFragment$6$2", "android.view.View", "v", "", "void"), 370);
    }

    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
            // The click aspect decides whether onClickAdvice runs.
            TaskExecutor.getInstance().aroundOnClick(new VideoPlayClickDispatcher(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final void onClickAdvice(VideoPlayClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // Returns when the pager has no game detail yet or the game's video string is null or
        // empty; TextUtils.isEmpty treats null and empty the same.
        if (GameDetailPagerFragment.getGameDetail(listener.setupTask.pagerFragment) == null || TextUtils.isEmpty(listener.setupTask.gameInfo.video)) {
            return;
        }
        // Read from the pager at click time, so this is whichever fragment a setup task assigned
        // last.
        Fragment fragment = listener.setupTask.pagerFragment.videoFragment;
        // A fragment that is missing, or not added (not yet attached or already removed), is
        // skipped, so playVideo is called only on an added fragment.
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        listener.setupTask.pagerFragment.videoFragment.playVideo();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged; the RuntimeException return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
