/*
 * Interstitial pager template without a media card. After the base setup it delays the CTA
 * button's animation and, once that animation ends, can also animate the layout around the button.
 * scheduleCtaReveal posts this delayed work on the button itself. adjustLayoutMargins hides the
 * spacer and clears the footer's top margin.
 */
package sg.bigo.ads.ad.interstitial.pager;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import sg.bigo.ads.R;
import sg.bigo.ads.ad.base.AdContext;
import sg.bigo.ads.ad.interstitial.AdInfo;
import sg.bigo.ads.ad.interstitial.CtaAnimator;
import sg.bigo.ads.ad.interstitial.InterstitialAd;
import sg.bigo.ads.ad.interstitial.InterstitialHelper;
import sg.bigo.ads.ad.interstitial.InterstitialMaterial;
import sg.bigo.ads.ad.interstitial.multi_img.MultiImageConfig;
import sg.bigo.ads.common.anim.ViewAnimations;
import sg.bigo.ads.common.utils.DisplayUtils;

public final class CtaTemplate extends BaseTemplate {

    public CtaTemplate(@NonNull AdContext adContext) {
        super(adContext);
    }

    @Override
    public final void scheduleCtaReveal(final int inCtaTime) {
        super.scheduleCtaReveal(inCtaTime);
        // Without a footer nothing is scheduled, even though both CTA views below are looked up
        // from rootView rather than the footer.
        if (getFooter() == null) {
            return;
        }
        final View ctaLayout = rootView.findViewById(R.id.inter_btn_cta_layout);
        final Button cta = rootView.findViewById(R.id.inter_btn_cta);
        if (cta == null) {
            return;
        }
        // A zero or negative delay is raised to one second, so inCtaTime 0 or -5 posts the
        // animation after 1000 ms.
        int seconds = Math.max(1, inCtaTime);  // 至少延迟 1 秒
        // The pair is read now, before the delay. Its first value goes to CtaAnimator.animate, and
        // its second decides whether the CTA layout animates afterwards.
        final Pair<Integer, Boolean> pair = getCtaParams();

        // 在指定时间后开始移动 cta
        cta.postDelayed(new Runnable() {
            @Override
            public final void run() {
                CtaAnimator.animate(cta, pair.first, new ViewAnimations.Listener() {
                    @Override
                    public final void onEnd() {
                        // The layout animation runs only after the button animation ends, and only
                        // when the layout view exists and the flag is true.
                        if (ctaLayout != null && pair.second) {
                            InterstitialHelper.animateCtaLayout(ctaLayout);
                        }
                    }
                });
            }
        }, seconds * 1000L);
    }

    @Override
    public final void adjustLayoutMargins(InterstitialAd ad) {
        super.adjustLayoutMargins(ad);
        // The value 4 is View.INVISIBLE, so the spacer is hidden but still takes up its space in
        // the layout.
        spacer.setVisibility(4);    // 隐藏占位视图

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) footer.getLayoutParams();
        params.topMargin = DisplayUtils.dpToPx(footer.getContext(), 0);    // footer 顶部间距
        footer.setLayoutParams(params);
    }

    @Override
    public final void bind(InterstitialAd ad, @NonNull ViewGroup params, @NonNull InterstitialMaterial material, @NonNull MultiImageConfig config, AdInfo adInfo) {
        super.bind(ad, params, material, config, adInfo);
    }

    @Override
    public final boolean hasMediaCard() {
        return false;
    }
}
