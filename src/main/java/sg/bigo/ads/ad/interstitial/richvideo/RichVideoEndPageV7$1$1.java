/*
 * Listener for the end of the CTA button animation. When the animation ends, it plays the extra
 * CTA effect on the button's layout view. This happens only if that view exists and the second
 * value of the config pair is true.
 */
package sg.bigo.ads.ad.interstitial.richvideo;

import sg.bigo.ads.ad.interstitial.InterstitialHelper;
import sg.bigo.ads.common.animation.ViewAnimations;

public final class RichVideoEndPageV7$1$1 extends ViewAnimations.Listener {
    public final RichVideoEndPageV7$1 this$1;

    public RichVideoEndPageV7$1$1(RichVideoEndPageV7$1 runnable) {
        this.this$1 = runnable;
    }

    @Override
    public final void onAnimationEnd() {
        RichVideoEndPageV7$1 runnable = this.this$1;
        if (runnable.val$view != null && ((Boolean) runnable.val$pair.second).booleanValue()) {
            InterstitialHelper.playCtaEffect(this.this$1.val$view);
        }
    }
}
