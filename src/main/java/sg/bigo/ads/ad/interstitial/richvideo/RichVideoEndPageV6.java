/*
 * End page that hides the ad description as soon as it is shown. After a delay given in seconds,
 * it reveals the description sliding down from above and narrows the title so it stops short of
 * the close button. bindViews takes the close button from the host and the title from the page's
 * root view, applies the default text style, and removes the top bar when there is one.
 * updateTitleWidth needs both views bound and laid out, and it is called from the delayed reveal.
 */
package sg.bigo.ads.ad.interstitial.richvideo;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;

import sg.bigo.ads.R;
import sg.bigo.ads.ad.core.AdContext;
import sg.bigo.ads.ad.interstitial.InterstitialHost;
import sg.bigo.ads.ad.interstitial.multi_img.MultiImageController;
import sg.bigo.ads.api.core.AdConfig;
import sg.bigo.ads.common.utils.DisplayUtils;

public class RichVideoEndPageV6 extends BaseInterstitialAd {
    /**
     * Looked up through the host, not the root view. It stays null when bindViews gets a null
     * host, and then updateTitleWidth returns early.
     */
    private View closeButton;
    private TextView titleView;

    public RichVideoEndPageV6(@NonNull AdContext adContext, int i, @NonNull AdConfig adConfig, @NonNull MultiImageController controller) {
        super(adContext, i, adConfig, controller);
    }

    // Narrows the title so that it ends 28dp before the close button.
    public static void updateTitleWidth(RichVideoEndPageV6 richVideoEndPageV6) {
        if (richVideoEndPageV6.closeButton == null || richVideoEndPageV6.titleView == null) {
            return;
        }
        int[] closeLocation = new int[2];
        richVideoEndPageV6.closeButton.getLocationOnScreen(closeLocation);
        int[] titleLocation = new int[2];
        richVideoEndPageV6.titleView.getLocationOnScreen(titleLocation);
        ViewGroup.LayoutParams layoutParams = richVideoEndPageV6.titleView.getLayoutParams();
        // The width is the gap between the left edges of the two views, minus 28dp. For example,
        // close at x=900 and title at x=100, with 28dp = 84px at density 3, gives 716px.
        layoutParams.width = (closeLocation[0] - titleLocation[0]) - DisplayUtils.dpToPx(richVideoEndPageV6.rootView.getContext(), 28);
        richVideoEndPageV6.titleView.setLayoutParams(layoutParams);
        // Layer type 1 puts the title on a software layer.
        richVideoEndPageV6.titleView.setLayerType(1, null);
    }

    @Override
    public void onPageShown(int i) {
        super.onPageShown(i);
        final View findViewById = this.rootView.findViewById(R.id.inter_media_ad_desc);
        if (findViewById == null) {
            return;
        }
        // INVISIBLE keeps the view's space. A negative delay returns right after this, and this
        // method never shows the view again.
        findViewById.setVisibility(4);
        if (i < 0) {
            return;
        }
        // The delay is i seconds, so i = 2 reveals the description after 2000 ms.
        findViewById.postDelayed(new Runnable() {
            @Override
            public final void run() {
                findViewById.setVisibility(0);
                RichVideoEndPageV6.updateTitleWidth(RichVideoEndPageV6.this);
                // Offsets are relative to the view itself: it starts 1.625 of its own height above
                // its place and slides down to zero over 600 ms.
                TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, -1.625f, 1, 0.0f);
                translateAnimation.setDuration(600L);
                findViewById.startAnimation(translateAnimation);
            }
        }, i * 1000L);
    }

    @Override
    public void bindViews(InterstitialHost host) {
        super.bindViews(host);
        View view = null;
        if (host != null) {
            view = host.findView(R.id.inter_btn_close);
        }
        // Assigned even when null, so a rebind without a host clears any earlier button.
        this.closeButton = view;
        this.titleView = (TextView) this.rootView.findViewById(R.id.inter_title);
        textStyler.applyDefaultStyle(this.titleView);
        textStyler.applyDefaultStyle(this.contentView);
        if (hasTopBar()) {
            // GONE removes the bar from layout, and the content's top margin is then set to 0dp.
            this.topBar.setVisibility(8);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.contentView.getLayoutParams();
            marginLayoutParams.topMargin = DisplayUtils.dpToPx(this.contentView.getContext(), 0);
            this.contentView.setLayoutParams(marginLayoutParams);
        }
    }

    @Override
    public final void render(InterstitialHost host, ViewGroup viewGroup, int i, boolean z) {
        super.render(host, viewGroup, i, z);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bigo_ad_activity_interstitial_rich_video_end_6;
    }
}
