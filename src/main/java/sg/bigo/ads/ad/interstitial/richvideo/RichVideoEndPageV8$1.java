/*
 * Expands the V8 end card in a single step once the page's delay has passed. It marks the page as
 * animated, then changes the corner radius, margins, top bar height, icon size, text styles and
 * colours, and shows the star view. On API 21 and up, a ChangeBounds transition is started before
 * these changes, so they animate and the listener drives the background and CTA effects. On older
 * APIs, the background is set at once and the CTA transition starts with a duration of -1.
 */
package sg.bigo.ads.ad.interstitial.richvideo;

import android.os.Build;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import sg.bigo.ads.R;
import sg.bigo.ads.ad.interstitial.CtaAnimator;
import sg.bigo.ads.ad.interstitial.multi_img.CtaTransitionHelper;

public final class RichVideoEndPageV8$1 implements Runnable {
    public final RichVideoEndPageV8 this$0;
    public final int val$cornerRadius;
    public final int val$ctaTopMargin;
    public final boolean[] val$flag;
    public final int val$iconSize;
    public final int val$margin;
    public final Pair val$pair;

    public RichVideoEndPageV8$1(RichVideoEndPageV8 page, boolean[] flags, Pair pair, int cornerRadius, int margin, int ctaTopMargin, int iconSize) {
        this.this$0 = page;
        this.val$flag = flags;
        this.val$pair = pair;
        this.val$cornerRadius = cornerRadius;
        this.val$margin = margin;
        this.val$ctaTopMargin = ctaTopMargin;
        this.val$iconSize = iconSize;
    }

    @Override
    public final void run() {
        RichVideoEndPageV8 page = this.this$0;
        // Set first, so from now on updateButtonColor stops changing the CTA button's background.
        page.layoutAnimated = true;
        if (Build.VERSION.SDK_INT >= 21) {
            TransitionSet transitionSet = new TransitionSet();
            transitionSet.addTransition(new ChangeBounds());
            transitionSet.addListener(new RichVideoEndPageV8$1$1(this));
            // Must come before the layout changes below: it records the current bounds and
            // animates to the new ones after the next layout pass.
            TransitionManager.beginDelayedTransition(this.this$0.rootView, transitionSet);
        } else {
            page.cardInfoContainer.setBackgroundColor(-1);
            // This path sets the first flag before starting the CTA transition. The transition
            // path sets it only when the transition ends.
            this.val$flag[0] = true;
            CtaTransitionHelper.startCtaTransition(this.this$0.ctaLayout, this.this$0.ctaButton, ((Integer) this.val$pair.first).intValue(), this.val$flag, ((Boolean) this.val$pair.second).booleanValue(), -1L);
        }
        this.this$0.cardLayout.setCornerRadius(this.val$cornerRadius);
        if (this.this$0.hasTopBar()) {
            ViewGroup.LayoutParams layoutParams = this.this$0.topBar.getLayoutParams();
            // The top bar's height becomes the margin value, 16dp as passed from onPageShown.
            layoutParams.height = this.val$margin;
            this.this$0.topBar.setLayoutParams(layoutParams);
        }
        int childCount = this.this$0.cardInfoContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = this.this$0.cardInfoContainer.getChildAt(i);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) childAt.getLayoutParams();
            int i2 = this.val$margin;
            layoutParams2.leftMargin = i2;
            layoutParams2.rightMargin = i2;
            // The first child gets a top margin and the last a bottom margin, so the margin
            // surrounds the whole stack. With one child, both apply.
            if (i == 0) {
                layoutParams2.topMargin = i2;
            }
            if (i == childCount - 1) {
                layoutParams2.bottomMargin = this.val$margin;
            }
            // The CTA layout's top margin always wins, even when it is the first child. For
            // example, it gets 20dp instead of 16dp.
            if (childAt.getId() == R.id.inter_btn_cta_layout) {
                layoutParams2.topMargin = this.val$ctaTopMargin;
            }
            childAt.setLayoutParams(layoutParams2);
        }
        // The icon's corner radius reuses the margin value, not cornerRadius.
        this.this$0.iconLayout.setCornerRadius(this.val$margin);
        ViewGroup.LayoutParams layoutParams3 = this.this$0.iconView.getLayoutParams();
        layoutParams3.width = this.val$iconSize;
        layoutParams3.height = this.val$iconSize;
        this.this$0.iconView.setLayoutParams(layoutParams3);
        this.this$0.textStyler.applyExpandedStyle(this.this$0.titleView);
        this.this$0.textStyler.applyExpandedStyle(this.this$0.descriptionView);
        // Both texts take CtaAnimator's shared text colour.
        this.this$0.titleView.setTextColor(CtaAnimator.textColor);
        this.this$0.descriptionView.setTextColor(CtaAnimator.textColor);
        this.this$0.starView.setVisibility(0);
    }
}
