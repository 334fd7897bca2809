/*
 * When an animation ends, starts the template's next auto-scroll step, passing the stored index
 * minus one with a fixed 300 ms value and the stored delay.
 */
package sg.bigo.ads.ad.interstitial.pager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AClosure14 extends AnimatorListenerAdapter {
    public final AdTemplate template;
    public final long fromIndex;
    public final long delay;

    @Override
    public final void onAnimationEnd(Animator animator) {
        // For example, fromIndex 3 continues the scroll with 2.
        AdTemplate.autoScroll(this.template, this.fromIndex - 1L, 300L, this.delay);
    }

    public AClosure14(AdTemplate adTemplate, long j, long j2) {
        this.template = adTemplate;
        this.fromIndex = j;
        this.delay = j2;
    }
}
