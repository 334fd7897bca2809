/*
 * Builds an end card for an interstitial that starts compact and later expands after a delay.
 * bindViews must run first, because it looks up every view that startDelayedAnimation and
 * trackClicks use and hides the download list. After the delay, the card's background changes, the
 * icon grows, company and download info appear, and the CTA moves from the top row into the card
 * container. The shared expanded flag stops updateButtonColor from touching the CTA once this
 * layout change has begun. trackClicks binds click reporting to the card and to each download-info
 * item according to the endpage config.
 */
package sg.bigo.ads.ad.interstitial.richvideo;

import android.os.Build;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.List;

import sg.bigo.ads.R;
import sg.bigo.ads.ad.core.AdContext;
import sg.bigo.ads.ad.core.AdReporter;
import sg.bigo.ads.ad.interstitial.CardData;
import sg.bigo.ads.ad.interstitial.CtaAnimator;
import sg.bigo.ads.ad.interstitial.InterstitialController;
import sg.bigo.ads.ad.interstitial.InterstitialHelper;
import sg.bigo.ads.ad.interstitial.multi_img.MultiImgAd;
import sg.bigo.ads.ad.interstitial.multi_img.MultiImgUtils;
import sg.bigo.ads.ad.interstitial.multi_img.view.IconListView;
import sg.bigo.ads.api.config.AdConfig;
import sg.bigo.ads.common.TransitionAdapter;
import sg.bigo.ads.common.anim.BackgroundColorAnimator;
import sg.bigo.ads.common.utils.CollectionUtils;
import sg.bigo.ads.common.utils.DensityUtils;
import sg.bigo.ads.common.view.RoundedFrameLayout;

public class RichVideoEndCard extends BaseInterstitialAd {

    /**
     * This starts false and is set to true only by the delayed expansion runnable, and it is never
     * reset here.
     */
    public boolean expanded;

    public Button ctaButton;

    public ImageView iconView;

    public TextView titleView;

    public TextView descriptionView;

    public TextView companyView;

    /**
     * The CTA container moves between parents during expansion: it starts in cardTopLayout and
     * ends in cardContainer.
     */
    public RoundedFrameLayout ctaLayout;

    public LinearLayout cardContainer;

    public LinearLayout cardTopLayout;

    public RoundedFrameLayout iconLayout;

    public IconListView downloadMsgView;

    public RoundedFrameLayout cardLayout;

    @Override
    public final void updateButtonColor(double d) {
        super.updateButtonColor(d);
        if (this.expanded) {
            return;
        }
        if (d <= 3.0d) {
            Button button = this.ctaButton;
            if (button != null) {
                button.setBackgroundColor(857743652);
            }
        } else {
            Button button2 = this.ctaButton;
            if (button2 != null) {
                button2.setBackgroundColor(872415231);
            }
        }
    }

    @Override
    public final void startDelayedAnimation(int i) {
        super.startDelayedAnimation(i);
        final int margin = DensityUtils.dpToPx(this.rootLayout.getContext(), 16);
        final int ctaHeight = DensityUtils.dpToPx(this.adHost.getContext(), 40);
        final int iconSize = DensityUtils.dpToPx(this.rootLayout.getContext(), 72);
        final Pair<Integer, Boolean> ctaStyle = getCtaColorInfo();
        // Without ad data the card never expands. The CTA animation starts only when the layout
        // exists and the style pair's boolean is true.
        if (this.adData == null) {
            RoundedFrameLayout roundedFrameLayout = this.ctaLayout;
            if (roundedFrameLayout != null && ctaStyle.second.booleanValue()) {
                InterstitialHelper.startCtaAnimation(this.ctaLayout);
                return;
            }
            return;
        }
        // The delay is at least one second: i of 0 or negative waits 1000 ms, and i of 5 waits
        // 5000 ms.
        final int max = Math.max(1, i);
        // Index 0 becomes true once the card transition has ended, or straight away on old
        // platforms. The whole array goes to animateCta, and both entries are read at transition
        // end.
        final boolean[] transitionState = {false, false};
        // After the delay the card expands and the CTA moves from the top row into the card container.
        this.rootLayout.postDelayed(new Runnable() {
            @Override
            public final void run() {
                RichVideoEndCard.this.expanded = true;
                // Bounds transitions need API 21. On older versions the background and CTA are
                // switched at once with no duration.
                if (Build.VERSION.SDK_INT >= 21) {
                    TransitionSet transitionSet = new TransitionSet();
                    transitionSet.addTransition(new ChangeBounds());
                    transitionSet.addListener(new TransitionAdapter() {
                        @Override
                        public final void onTransitionStart(final Transition transition) {
                            RichVideoEndCard.this.onCardTransitionStart();
                            BackgroundColorAnimator.animate(RichVideoEndCard.this.cardContainer, -1, new BackgroundColorAnimator.Options() {
                                @Override
                                public final long getDuration() {
                                    return transition.getDuration();
                                }
                            });
                            // The CTA animation reuses the transition's duration so that it stays
                            // in step with the bounds change.
                            MultiImgUtils.animateCta(RichVideoEndCard.this.ctaLayout, RichVideoEndCard.this.ctaButton, ((Integer) ctaStyle.first).intValue(), transitionState, ((Boolean) ctaStyle.second).booleanValue(), transition.getDuration());
                        }

                        @Override
                        public final void onTransitionEnd(Transition transition) {
                            RichVideoEndCard.this.onCardTransitionEnd();
                            transitionState[0] = true;
                            MultiImgUtils.updateCtaAnimation(RichVideoEndCard.this.ctaLayout, transitionState[0], transitionState[1], ((Boolean) ctaStyle.second).booleanValue());
                        }
                    });
                    // beginDelayedTransition records the current bounds, so every layout change
                    // made after it in this runnable is animated by ChangeBounds. Moving those
                    // changes above this call would skip the animation.
                    TransitionManager.beginDelayedTransition(RichVideoEndCard.this.rootLayout, transitionSet);
                } else {
                    transitionState[0] = true;
                    RichVideoEndCard.this.cardContainer.setBackgroundColor(-1);
                    MultiImgUtils.animateCta(RichVideoEndCard.this.ctaLayout, RichVideoEndCard.this.ctaButton, ((Integer) ctaStyle.first).intValue(), transitionState, ((Boolean) ctaStyle.second).booleanValue(), -1L);
                }
                // From here on, the same 16 dp value serves as the corner radius and as the
                // margins of the expanded card.
                RichVideoEndCard.this.cardLayout.setCornerRadius(margin);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) RichVideoEndCard.this.cardTopLayout.getLayoutParams();
                int i2 = margin;
                marginLayoutParams.setMargins(i2, i2, i2, 0);
                RichVideoEndCard.this.cardTopLayout.setLayoutParams(marginLayoutParams);
                RichVideoEndCard.this.iconLayout.setCornerRadius(margin);
                ViewGroup.LayoutParams layoutParams = RichVideoEndCard.this.iconView.getLayoutParams();
                layoutParams.height = iconSize;
                layoutParams.width = iconSize;
                RichVideoEndCard.this.iconView.setLayoutParams(layoutParams);
                RichVideoEndCard.this.companyView.setVisibility(0);
                RichVideoEndCard.this.companyView.setTextColor(((Integer) ctaStyle.first).intValue());
                RichVideoEndCard.this.descriptionView.setTextSize(2, 12.0f);
                ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) RichVideoEndCard.this.descriptionView.getLayoutParams();
                marginLayoutParams2.topMargin = DensityUtils.dpToPx(RichVideoEndCard.this.adHost.getContext(), 4);
                RichVideoEndCard.this.descriptionView.setLayoutParams(marginLayoutParams2);
                ViewGroup.MarginLayoutParams marginLayoutParams3 = (ViewGroup.MarginLayoutParams) RichVideoEndCard.this.downloadMsgView.getLayoutParams();
                marginLayoutParams3.topMargin = margin;
                RichVideoEndCard.this.downloadMsgView.setLayoutParams(marginLayoutParams3);
                // The download row is shown only when it has items, which keeps an empty row from
                // taking up space.
                if (CollectionUtils.isEmpty((Collection<?>) RichVideoEndCard.this.downloadMsgView.getItems())) {
                    RichVideoEndCard.this.downloadMsgView.setVisibility(8);
                } else {
                    RichVideoEndCard.this.downloadMsgView.setVisibility(0);
                }
                // A view can have only one parent, so the CTA must leave the top row before it is
                // added to the container, or addView would throw.
                RichVideoEndCard.this.cardTopLayout.removeView(RichVideoEndCard.this.ctaLayout);
                // The width is MATCH_PARENT and the height is 40 dp, with a 16 dp margin on each
                // side.
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, ctaHeight);
                layoutParams2.setMargins(margin, margin, margin, margin);
                RichVideoEndCard.this.cardContainer.addView(RichVideoEndCard.this.ctaLayout, layoutParams2);
                // The expanded text style replaces the default style applied in bindViews, and
                // both texts then share one color.
                RichVideoEndCard.this.textStyleHelper.applyExpandedStyle(RichVideoEndCard.this.titleView);
                RichVideoEndCard.this.textStyleHelper.applyExpandedStyle(RichVideoEndCard.this.descriptionView);
                RichVideoEndCard.this.titleView.setTextColor(CtaAnimator.TEXT_COLOR);
                RichVideoEndCard.this.descriptionView.setTextColor(CtaAnimator.TEXT_COLOR);
            }
        }, max * 1000L);
    }

    @Override
    public final void bindViews(CardData cardData) {
        // When the header is shrunk, it keeps a 24 dp height with no margins and is made INVISIBLE
        // rather than GONE, so its space stays in the layout.
        super.bindViews(cardData);
        if (shouldShrinkHeader()) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.headerView.getLayoutParams();
            marginLayoutParams.topMargin = 0;
            marginLayoutParams.bottomMargin = 0;
            marginLayoutParams.height = DensityUtils.dpToPx(this.rootLayout.getContext(), 24);
            this.headerView.setLayoutParams(marginLayoutParams);
            this.headerView.setVisibility(4);
        }
        // Views are looked up inside cardLayout, so the layout must contain these ids or later
        // calls will fail on null.
        this.cardLayout = (RoundedFrameLayout) this.rootLayout.findViewById(R.id.inter_media_ad_card_layout);
        this.cardContainer = (LinearLayout) this.cardLayout.findViewById(R.id.inter_media_ad_card_container);
        this.cardTopLayout = (LinearLayout) this.cardLayout.findViewById(R.id.inter_media_ad_card_top_layout);
        this.iconLayout = (RoundedFrameLayout) this.cardLayout.findViewById(R.id.icon_layout);
        this.iconView = (ImageView) this.cardLayout.findViewById(R.id.inter_icon);
        this.titleView = (TextView) this.cardLayout.findViewById(R.id.inter_title);
        this.companyView = (TextView) this.cardLayout.findViewById(R.id.inter_company);
        this.descriptionView = (TextView) this.cardLayout.findViewById(R.id.inter_description);
        this.ctaLayout = (RoundedFrameLayout) this.cardLayout.findViewById(R.id.inter_btn_cta_layout);
        this.ctaButton = (Button) this.cardLayout.findViewById(R.id.inter_btn_cta);
        RoundedFrameLayout roundedFrameLayout = this.cardLayout;
        // The card takes its left corner radii from itself and its right corner radii from the CTA
        // layout.
        roundedFrameLayout.setCornerRadii(roundedFrameLayout.getCornerRadiusTopLeft(), this.ctaLayout.getCornerRadiusTopRight(), this.cardLayout.getCornerRadiusBottomLeft(), this.ctaLayout.getCornerRadiusBottomRight());
        this.downloadMsgView = (IconListView) this.cardLayout.findViewById(R.id.download_msg);
        // The download list receives its data now but stays GONE until the card expands.
        this.downloadMsgView.setData(this.adData);
        this.downloadMsgView.setVisibility(8);
        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) this.mediaLayout.getLayoutParams();
        marginLayoutParams2.topMargin = DensityUtils.dpToPx(this.mediaLayout.getContext(), 0);
        this.mediaLayout.setLayoutParams(marginLayoutParams2);
        this.textStyleHelper.applyDefaultStyle(this.titleView);
        this.textStyleHelper.applyDefaultStyle(this.descriptionView);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bigo_ad_activity_interstitial_rich_video_end_9;
    }

    @Override
    public final void trackClicks() {
        super.trackClicks();
        AdConfig adConfig = getAdConfig();
        boolean componentClickable = true;
        int clickType = adConfig != null ? adConfig.getInt("endpage.click_type") : 0;
        if (adConfig != null && adConfig.getInt("endpage.ad_component_clickable_switch") != 1) {
            componentClickable = false;
        }
        if (componentClickable) {
            // The card is tagged 18 only in the clickable branch, while the download items below
            // are tagged and bound in both branches.
            AdReporter.tagView(this.cardLayout, Integer.valueOf(18));
            AdReporter.bindClick(this.adHost, this.cardLayout, 8, this.componentClickType, clickType);
        } else {
            AdReporter.bindClick(this.adHost, this.cardLayout, 8, InterstitialController.DEFAULT_CLICK_TYPE, 0);
        }
        IconListView iconListView = this.downloadMsgView;
        if (iconListView != null) {
            List<IconListView.IconListItem> items = iconListView.getItems();
            // Null items skip the loop. Each item binds both its icon and its text, so a tap on
            // either one is reported.
            for (int i = 0; items != null && i < items.size(); i++) {
                IconListView.IconListItem iconListItem = items.get(i);
                AdReporter.tagView(iconListItem.iconView, Integer.valueOf(26));
                AdReporter.bindClick(this.adHost, iconListItem.iconView, 8, this.componentClickType, clickType);
                AdReporter.tagView(iconListItem.textView, Integer.valueOf(26));
                AdReporter.bindClick(this.adHost, iconListItem.textView, 8, this.componentClickType, clickType);
            }
        }
    }

    public RichVideoEndCard(@NonNull AdContext adContext, int i, @NonNull AdConfig adConfig, @NonNull MultiImgAd multiImgAd) {
        super(adContext, i, adConfig, multiImgAd);
        // The card starts compact, which lets updateButtonColor recolor the CTA until the delayed
        // expansion runs.
        this.expanded = false;
    }
}
