/*
 * End page that first shows a small card with a tinted CTA button. At least one second after it is
 * shown, a posted task expands it into a larger card with new corners, a bigger icon, expanded
 * text styles and a visible star rating. bindViews looks up the card's views from the layout and
 * must run before the expansion task, which uses those fields. The layoutAnimated flag, set by
 * that task, stops updateButtonColor from recolouring the button after expansion. Clicks on the
 * whole card go either to the ad or to an empty target, depending on config.
 */
package sg.bigo.ads.ad.interstitial.richvideo;

import android.graphics.Bitmap;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import sg.bigo.ads.R;
import sg.bigo.ads.ad.core.AdContext;
import sg.bigo.ads.ad.core.AdReporter;
import sg.bigo.ads.ad.core.RatingHelper;
import sg.bigo.ads.ad.interstitial.InterstitialAdInfo;
import sg.bigo.ads.ad.interstitial.InterstitialDefaults;
import sg.bigo.ads.ad.interstitial.InterstitialHost;
import sg.bigo.ads.ad.interstitial.multi_img.MultiImageController;
import sg.bigo.ads.api.core.AdConfig;
import sg.bigo.ads.common.utils.BitmapUtils;
import sg.bigo.ads.common.utils.DisplayUtils;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.common.view.RoundedFrameLayout;

public class RichVideoEndPageV8 extends BaseInterstitialAd {
    /**
     * Set by the expansion task, which View.postDelayed runs on the UI thread.
     */
    public boolean layoutAnimated = false;
    public LinearLayout cardInfoContainer;
    public RoundedFrameLayout cardLayout;
    /**
     * Looked up in the root view, while the button inside it is looked up in the card layout.
     */
    public RoundedFrameLayout ctaLayout;
    public RoundedFrameLayout iconLayout;
    public Button ctaButton;
    public ImageView starView;
    public ImageView iconView;
    public TextView titleView;
    public TextView descriptionView;

    public RichVideoEndPageV8(@NonNull AdContext adContext, int i, @NonNull AdConfig adConfig, @NonNull MultiImageController controller) {
        super(adContext, i, adConfig, controller);
    }

    @Override
    public final void updateButtonColor(double d) {
        super.updateButtonColor(d);
        if (this.layoutAnimated) {
            return;
        }
        // Values up to and including 3.0 get one colour, and anything above gets the other. For
        // example, 3.0 takes the first and 3.01 the second. A null button changes nothing.
        if (d <= 3.0d) {
            Button button = this.ctaButton;
            if (button != null) {
                button.setBackgroundColor(857743652);
                return;
            }
            return;
        }
        Button button2 = this.ctaButton;
        if (button2 != null) {
            button2.setBackgroundColor(872415231);
        }
    }

    @Override
    public final void onPageShown(int i) {
        super.onPageShown(i);
        // Converted to pixels now and captured by the task. For example, 16dp is 48px at density
        // 3.
        int cornerRadius = DisplayUtils.dpToPx(this.rootView.getContext(), 12);
        int margin = DisplayUtils.dpToPx(this.rootView.getContext(), 16);
        int ctaTopMargin = DisplayUtils.dpToPx(this.rootView.getContext(), 20);
        int iconSize = DisplayUtils.dpToPx(this.rootView.getContext(), 72);
        // Clamped to at least 1, so a delay of 0 or a negative one still waits 1000 ms.
        int max = Math.max(1, i);
        // Shared with the expansion task and its transition listener. Index 0 becomes true when
        // expansion completes: at once on old APIs, at transition end otherwise. Index 1 is passed
        // through to CtaTransitionHelper.
        boolean[] flags = {false, false};
        Pair<Integer, Boolean> pair = getCtaAnimationConfig();
        // Expands the ad card after the delay.
        this.rootView.postDelayed(new RichVideoEndPageV8$1(this, flags, pair, cornerRadius, margin, ctaTopMargin, iconSize), max * 1000L);
    }

    @Override
    public final void bindViews(InterstitialHost host) {
        super.bindViews(host);
        if (hasTopBar()) {
            // The top bar is kept but made invisible, with 24dp height and no margins. The
            // expansion task later sets its height to the 16dp margin.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.topBar.getLayoutParams();
            marginLayoutParams.topMargin = 0;
            marginLayoutParams.bottomMargin = 0;
            marginLayoutParams.height = DisplayUtils.dpToPx(this.rootView.getContext(), 24);
            this.topBar.setLayoutParams(marginLayoutParams);
            this.topBar.setVisibility(4);
        }
        this.cardLayout = (RoundedFrameLayout) this.rootView.findViewById(R.id.inter_media_ad_card_layout);
        this.cardInfoContainer = (LinearLayout) this.cardLayout.findViewById(R.id.inter_media_ad_card_info_container);
        this.iconLayout = (RoundedFrameLayout) this.cardLayout.findViewById(R.id.icon_layout);
        this.iconView = (ImageView) this.cardLayout.findViewById(R.id.inter_icon);
        this.titleView = (TextView) this.cardLayout.findViewById(R.id.inter_title);
        this.descriptionView = (TextView) this.cardLayout.findViewById(R.id.inter_description);
        this.ctaLayout = (RoundedFrameLayout) this.rootView.findViewById(R.id.inter_btn_cta_layout);
        this.ctaButton = (Button) this.cardLayout.findViewById(R.id.inter_btn_cta);
        this.starView = (ImageView) this.cardLayout.findViewById(R.id.inter_star);
        RoundedFrameLayout roundedFrameLayout = this.cardLayout;
        // The card's top corners keep their own radii, and its bottom corners copy the CTA
        // layout's.
        roundedFrameLayout.setCornerRadii(roundedFrameLayout.getCornerRadiusTopLeft(), this.cardLayout.getCornerRadiusTopRight(), this.ctaLayout.getCornerRadiusBottomLeft(), this.ctaLayout.getCornerRadiusBottomRight());
        if (this.starView != null) {
            InterstitialAdInfo info = this.adInfo;
            // A null adInfo gives an empty string, so the rating falls back to the creative id. A
            // bucket of 2 would give 3.5 + 2 × 0.5 = 4.5.
            String str = info == null ? "" : info.identifier;
            // Rating between 3.5 and 5 derived from the identifier, or from the creative id when empty.
            Bitmap bitmap = BitmapUtils.createRatingBitmap(this.cardLayout.getContext(), 3.5f + (RatingHelper.bucketOf(StringUtils.isEmpty((CharSequence) str) ? this.ad.getCreativeId() : str, 4) * 0.5f), R.drawable.bigo_ad_ic_star, R.drawable.bigo_ad_ic_star_normal, R.drawable.bigo_ad_ic_star_half);
            // A null bitmap leaves the star view's image from the layout unchanged.
            if (bitmap != null) {
                this.starView.setImageBitmap(bitmap);
            }
        }
        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) this.contentView.getLayoutParams();
        marginLayoutParams2.topMargin = DisplayUtils.dpToPx(this.contentView.getContext(), 0);
        this.contentView.setLayoutParams(marginLayoutParams2);
        textStyler.applyDefaultStyle(this.titleView);
        textStyler.applyDefaultStyle(this.descriptionView);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bigo_ad_activity_interstitial_rich_video_end_8;
    }

    @Override
    public final void setupClickListeners() {
        super.setupClickListeners();
        AdConfig config = getConfig();
        boolean clickable = false;
        // clickable is true when config is null or the switch reads 1, and false for any other
        // value.
        if (config != null && config.getInt("endpage.ad_component_clickable_switch") != 1) {
            clickable = false;
        } else {
            clickable = true;
        }
        // A null config gives click type 0.
        int clickType = config != null ? config.getInt("endpage.click_type") : 0;
        AdReporter.tagView(this.cardLayout, 18);
        if (clickable) {
            AdReporter.bindClick(this.clickHandler, this.cardLayout, 8, this.ad, clickType);
        } else {
            // With the switch off, card taps are bound to the shared empty target with type 0
            // instead of the ad.
            AdReporter.bindClick(this.clickHandler, this.cardLayout, 8, InterstitialDefaults.emptyClickTarget, 0);
        }
    }
}
