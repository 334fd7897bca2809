/*
 * Listener for the card's background colour animation. It reports the running transition's
 * duration as its own, so the colour change gets the same length as the bounds transition.
 */
package sg.bigo.ads.ad.interstitial.richvideo;

import android.transition.Transition;

import sg.bigo.ads.common.animation.ViewAnimations;

public final class RichVideoEndPageV8$1$1$1 extends ViewAnimations.Listener {
    public final RichVideoEndPageV8$1$1 this$2;
    public final Transition val$transition;

    public RichVideoEndPageV8$1$1$1(RichVideoEndPageV8$1$1 transitionListener, Transition transition) {
        this.this$2 = transitionListener;
        this.val$transition = transition;
    }

    @Override
    public final long getDuration() {
        return this.val$transition.getDuration();
    }
}
