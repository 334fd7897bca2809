/*
 * Follows the bounds transition that expands the V8 card. On start, it notifies the page, animates
 * the card info background over the transition's duration, and starts the CTA transition with that
 * same duration. On end, it notifies the page, sets the first shared flag and finishes the CTA
 * transition.
 */
package sg.bigo.ads.ad.interstitial.richvideo;

import android.transition.Transition;
import android.widget.Button;

import sg.bigo.ads.ad.interstitial.multi_img.CtaTransitionHelper;
import sg.bigo.ads.common.TransitionListenerAdapter;
import sg.bigo.ads.common.animation.ViewAnimations;
import sg.bigo.ads.common.view.RoundedFrameLayout;

public final class RichVideoEndPageV8$1$1 extends TransitionListenerAdapter {
    public final RichVideoEndPageV8$1 this$1;

    public RichVideoEndPageV8$1$1(RichVideoEndPageV8$1 runnable) {
        this.this$1 = runnable;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        this.this$1.this$0.onExpandStart();
        ViewAnimations.animateBackgroundColor(this.this$1.this$0.cardInfoContainer, -1, new RichVideoEndPageV8$1$1$1(this, transition));
        RichVideoEndPageV8$1 runnable = this.this$1;
        RichVideoEndPageV8 page = runnable.this$0;
        RoundedFrameLayout layout = page.ctaLayout;
        Button button = page.ctaButton;
        int intValue = (Integer) runnable.val$pair.first;
        CtaTransitionHelper.startCtaTransition(layout, button, intValue, this.this$1.val$flag, ((Boolean) this.this$1.val$pair.second).booleanValue(), transition.getDuration());
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        this.this$1.this$0.onExpandEnd();
        RichVideoEndPageV8$1 runnable = this.this$1;
        boolean[] flags = runnable.val$flag;
        // The first flag is set just before finishCtaTransition reads it, so the helper always
        // sees it as true here. The second flag is passed on as it stands.
        flags[0] = true;
        CtaTransitionHelper.finishCtaTransition(runnable.this$0.ctaLayout, flags[0], flags[1], ((Boolean) runnable.val$pair.second).booleanValue());
    }
}
