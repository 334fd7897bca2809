/*
 * Extends the V6 end page with a delayed CTA button animation, and keeps the top bar invisible
 * instead of removed. onPageShown first runs the V6 description reveal, then schedules the CTA
 * task at least one second later, using the settings from getCtaAnimationConfig.
 */
package sg.bigo.ads.ad.interstitial.richvideo;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import sg.bigo.ads.R;
import sg.bigo.ads.ad.core.AdContext;
import sg.bigo.ads.ad.interstitial.InterstitialHost;
import sg.bigo.ads.ad.interstitial.multi_img.MultiImageController;
import sg.bigo.ads.api.core.AdConfig;
import sg.bigo.ads.common.utils.DisplayUtils;

public class RichVideoEndPageV7 extends RichVideoEndPageV6 {
    public RichVideoEndPageV7(@NonNull AdContext adContext, int i, @NonNull AdConfig adConfig, @NonNull MultiImageController controller) {
        super(adContext, i, adConfig, controller);
    }

    @Override
    public final void onPageShown(int i) {
        super.onPageShown(i);
        if (getConfig() == null) {
            return;
        }
        View findViewById = this.rootView.findViewById(R.id.inter_btn_cta_layout);
        Button button = (Button) this.rootView.findViewById(R.id.inter_btn_cta);
        if (button == null) {
            return;
        }
        // Clamped to at least 1, so a delay of 0 or a negative one still waits 1000 ms. By
        // contrast, the V6 reveal returns early on a negative value.
        int max = Math.max(1, i);
        Pair<Integer, Boolean> pair = getCtaAnimationConfig();
        button.postDelayed(new RichVideoEndPageV7$1(this, button, pair, findViewById), max * 1000L);
    }

    @Override
    public final void bindViews(InterstitialHost host) {
        super.bindViews(host);
        // This runs after super.bindViews, which may already have set the bar to GONE, so the bar
        // always ends up INVISIBLE and keeps its space.
        this.topBar.setVisibility(4);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.contentView.getLayoutParams();
        marginLayoutParams.topMargin = DisplayUtils.dpToPx(this.contentView.getContext(), 0);
        this.contentView.setLayoutParams(marginLayoutParams);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bigo_ad_activity_interstitial_rich_video_end_7;
    }
}
