/*
 * Delayed task that starts the CTA animation on the button. It passes the config pair's first
 * integer to CtaAnimator, along with a listener that may play a further effect on the button's
 * layout view when the animation ends.
 */
package sg.bigo.ads.ad.interstitial.richvideo;

import android.util.Pair;
import android.view.View;
import android.widget.Button;

import sg.bigo.ads.ad.interstitial.CtaAnimator;

public final class RichVideoEndPageV7$1 implements Runnable {
    public final RichVideoEndPageV7 this$0;
    public final Button val$button;
    public final Pair val$pair;
    public final View val$view;

    public RichVideoEndPageV7$1(RichVideoEndPageV7 page, Button button, Pair pair, View view) {
        this.this$0 = page;
        this.val$button = button;
        this.val$pair = pair;
        this.val$view = view;
    }

    @Override
    public final void run() {
        CtaAnimator.animate(this.val$button, ((Integer) this.val$pair.first).intValue(), new RichVideoEndPageV7$1$1(this));
    }
}
