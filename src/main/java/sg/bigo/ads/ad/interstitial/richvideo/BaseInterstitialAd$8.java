/*
 * Drives a horizontal scroll of the ad's scroll view from a ValueAnimator's integer values. Each
 * value is shifted by a fixed offset, and the current vertical scroll position is kept. If the
 * ad's paused flag is set during the animation, the listener cancels the animation once and adds a
 * restart to the ad's pending action list. The shared finished flag then turns every later update
 * into a no-op.
 */
package sg.bigo.ads.ad.interstitial.richvideo;

import android.animation.Animator;
import android.animation.ValueAnimator;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BaseInterstitialAd$8 implements ValueAnimator.AnimatorUpdateListener {
    public final BaseInterstitialAd ad;
    public final AtomicBoolean finished;
    public final Animator.AnimatorListener listener;
    public final int offset;
    public final long start;
    public final long end;

    public BaseInterstitialAd$8(BaseInterstitialAd ad, AtomicBoolean finished, Animator.AnimatorListener listener, long start, long end, int offset) {
        this.ad = ad;
        this.finished = finished;
        this.listener = listener;
        this.start = start;
        this.end = end;
        this.offset = offset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Once this flag is set, later update callbacks do nothing, so a pause queues the restart
        // only once for this flag.
        if (this.finished.get()) {
            return;
        }
        if (this.ad.paused.get()) {
            // Stop this animation and queue a restart of the scroll.
            this.finished.set(true);
            // The listener is removed before cancel so that its cancel and end callbacks do not
            // run for this stopped animation.
            valueAnimator.removeListener(this.listener);
            valueAnimator.cancel();
            this.ad.pendingActions.add(new Runnable() {
                @Override
                public final void run() {
                    BaseInterstitialAd$8 outer = BaseInterstitialAd$8.this;
                    // The restart passes the same start and end values, with 300 as the middle
                    // argument.
                    BaseInterstitialAd.animateScroll(outer.ad, outer.start, 300L, outer.end);
                }
            });
            return;
        }
        Object animatedValue = valueAnimator.getAnimatedValue();
        // Non-integer values are skipped. For example, a value of 40 with an offset of 100 scrolls
        // to x = 140.
        if (animatedValue instanceof Integer) {
            this.ad.scrollView.scrollTo(this.offset + ((Integer) animatedValue).intValue(), this.ad.scrollView.getScrollY());
        }
    }
}
