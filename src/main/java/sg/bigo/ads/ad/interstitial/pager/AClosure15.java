/*
 * Moves the template's horizontal scroll container along with a running animator. It shares a
 * finished flag with its creator, so that once a pause is seen, later frames do nothing.
 */
package sg.bigo.ads.ad.interstitial.pager;

import android.animation.Animator;
import android.animation.ValueAnimator;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AClosure15 implements ValueAnimator.AnimatorUpdateListener {
    public final AdTemplate template;
    public final AtomicBoolean transitionFinished;
    public final Animator.AnimatorListener listener;
    public final long transitionTime;
    public final long toIndex;
    public final int offset;

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        if (this.transitionFinished.get()) {
            return;
        }
        // On pause, the animator is stopped and the step is queued to run again later with the
        // same stored values.
        if (this.template.isPaused.get()) {
            this.transitionFinished.set(true);
            // The listener is removed before cancel, because cancelling an animator still calls
            // onAnimationEnd on its listeners and would otherwise trigger the follow-up step too
            // early.
            valueAnimator.removeListener(this.listener);
            valueAnimator.cancel();
            this.template.pendingTasks.add(new Runnable() {
                @Override
                public final void run() {
                    AClosure15 closure = AClosure15.this;
                    AdTemplate.autoScroll(closure.template, closure.transitionTime, 300L, closure.toIndex);
                }
            });
            return;
        }
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Integer) {
            // Only the X position changes and Y is kept. With offset 200 and animated value 150,
            // the container scrolls to x 350.
            this.template.scrollContainer.scrollTo(this.offset + ((Integer) animatedValue).intValue(), this.template.scrollContainer.getScrollY());
        }
    }

    public AClosure15(AdTemplate adTemplate, AtomicBoolean atomicBoolean, Animator.AnimatorListener animatorListener, long j, long j2, int i) {
        this.template = adTemplate;
        this.transitionFinished = atomicBoolean;
        this.listener = animatorListener;
        this.transitionTime = j;
        this.toIndex = j2;
        this.offset = i;
    }
}
