/*
 * Interstitial pager template that shows a media card with an icon, title, description, star
 * rating and CTA. The card first appears in a collapsed style and is expanded by an animated
 * transition after a delay. bindData must run first, because it caches the card's views in public
 * fields and sets the rating image and the collapsed text styles. The delayed runnable from
 * scheduleTransition then restyles those cached views. That runnable also sets animationStarted,
 * which stops updateCtaBackground from recoloring the CTA afterwards. refreshMediaLayout registers
 * the card with AdReporter, picking the view info and mode by whether pager settings are enabled.
 */
package sg.bigo.ads.ad.interstitial.pager;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import sg.bigo.ads.R;
import sg.bigo.ads.ad.base.AdContext;
import sg.bigo.ads.ad.base.AdRating;
import sg.bigo.ads.ad.base.AdReporter;
import sg.bigo.ads.ad.interstitial.AdInfo;
import sg.bigo.ads.ad.interstitial.CtaAnimator;
import sg.bigo.ads.ad.interstitial.InterstitialAd;
import sg.bigo.ads.ad.interstitial.InterstitialMaterial;
import sg.bigo.ads.ad.interstitial.multi_img.MultiImageAnimator;
import sg.bigo.ads.ad.interstitial.multi_img.MultiImageConfig;
import sg.bigo.ads.common.TransitionAdapter;
import sg.bigo.ads.common.anim.ViewAnimations;
import sg.bigo.ads.common.utils.BitmapUtils;
import sg.bigo.ads.common.utils.DisplayUtils;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.common.view.RoundedFrameLayout;

public final class MediaCardTemplate extends AdTemplate {

    // region 样式
    private static final int ANIM_END_CORNER_RADIUS_DP = 12;                                // 动画结束时的圆角：12dp
    /**
     * After expansion this value is used for the spacer height, the info container's child margins
     * and the icon frame's corner radius.
     */
    private static final int MEDIA_CARD_MARGIN_DP = 16;                                     // 媒体卡片视图边距：16dp
    /**
     * Top margin given to the child with id inter_btn_cta_layout once the card is expanded.
     */
    private static final int DESCRIPTION_PADDING_TOP_DP = 20;                                // CTA 布局顶部间距：20dp
    /**
     * Icon width and height after expansion.
     */
    private static final int ICON_SIZE_DP = 72;                                             // 图标大小：72dp
    // endregion

    // region 视图
    public RoundedFrameLayout mediaCardLayout;
    public LinearLayout infoContainer;
    public RoundedFrameLayout iconLayout;
    public ImageView icon;
    public TextView title;
    public TextView description;
    public RoundedFrameLayout ctaLayout;
    public Button cta;
    public ImageView star;
    // endregion

    public boolean animationStarted = false;

    public MediaCardTemplate(@NonNull AdContext adContext) {
        super(adContext);
    }

    @Override
    public final void updateCtaBackground(final double rating) {
        super.updateCtaBackground(rating);
        // Once the delayed transition has fired, the CTA keeps whatever background it has.
        if (animationStarted) {
            return;
        }
        // A rating of exactly 3.0 takes this first branch. A rating above 3.0 gets the other
        // color.
        if (rating <= 3.0) {
            if (cta != null) {
                cta.setBackgroundColor(857743652);
                return;
            }
        } else if (cta != null) {
            cta.setBackgroundColor(872415231);
        }
    }

    @Override
    public final void scheduleTransition(final int transitionTime) {
        super.scheduleTransition(transitionTime);

        // Pixel sizes are computed when scheduling, and the delayed runnable captures them.
        final int mediaCardRadius = DisplayUtils.dpToPx(rootView.getContext(), ANIM_END_CORNER_RADIUS_DP); // 媒体卡片圆角
        final int layoutMargin = DisplayUtils.dpToPx(rootView.getContext(), MEDIA_CARD_MARGIN_DP);          // 媒体卡片视图外边距
        final int descriptionPaddingTop = DisplayUtils.dpToPx(rootView.getContext(), DESCRIPTION_PADDING_TOP_DP);   // CTA 布局顶部间距
        final int iconSize = DisplayUtils.dpToPx(rootView.getContext(), ICON_SIZE_DP);                      // 图标视图大小

        // A zero or negative time is raised to one second, for example 0 gives a 1000 ms delay.
        int seconds = Math.max(1, transitionTime);    // 延迟秒数，至少 1 秒
        // Flags shared by the transition callbacks and MultiImageAnimator. Index 0 becomes true
        // when the transition ends, or at once on older APIs. Index 1 is only read here.
        final boolean[] animPlayStates = new boolean[]{false, false};
        final Pair<Integer, Boolean> pair = getCtaParams();

        // 指定时间后启动组件移动、缩放、滑动动画
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Set before any restyling, so later updateCtaBackground calls no longer change
                // the CTA color.
                animationStarted = true;
                // On API 21 and up, the layout changes made later in this same run are animated.
                // Older devices apply them at once and start the CTA animation with duration -1.
                if (Build.VERSION.SDK_INT >= 21) {
                    TransitionSet set = new TransitionSet();
                    set.addTransition(new ChangeBounds());
                    set.addTransition(new Fade());
                    set.addListener(new TransitionAdapter() {
                        @Override
                        public final void onTransitionStart(final Transition transition) {
                            onAnimationStart();
                            // The background color animation reuses the transition's duration, so
                            // it finishes together with the bounds and fade changes.
                            ViewAnimations.animateBackgroundColor(infoContainer, Color.WHITE, new ViewAnimations.Listener() {
                                @Override
                                public final long getDuration() {
                                    return transition.getDuration();
                                }
                            });
                            MultiImageAnimator.startCtaAnimation(ctaLayout, cta, pair.first, animPlayStates, pair.second, transition.getDuration());
                        }

                        @Override
                        public final void onTransitionEnd(final Transition transition) {
                            onAnimationEnd();
                            animPlayStates[0] = true;
                            MultiImageAnimator.finishCtaAnimation(ctaLayout, animPlayStates[0], animPlayStates[1], pair.second);
                        }
                    });
                    // This call must come before the layout changes below, so ChangeBounds and
                    // Fade can record the start state and animate to the new one.
                    TransitionManager.beginDelayedTransition(rootView, set);
                } else {
                    infoContainer.setBackgroundColor(Color.WHITE);
                    // This path has no transition end callback, so the first flag is set before
                    // the CTA animation starts.
                    animPlayStates[0] = true;
                    MultiImageAnimator.startCtaAnimation(ctaLayout, cta, pair.first, animPlayStates, pair.second, -1L);
                }

                // 组件样式变更
                mediaCardLayout.setCornerRadius(mediaCardRadius);   // 媒体卡片根布局，四角圆角
                // In media-card mode the spacer shrinks from the 24 dp set in bindData to 16 dp.
                if (isMediaCard()) {
                    ViewGroup.LayoutParams layoutParams = spacer.getLayoutParams();
                    layoutParams.height = layoutMargin;     // * 媒体卡片类型时，值由 24dp -> 16dp
                    spacer.setLayoutParams(layoutParams);
                }
                // Every child gets 16 dp side margins. The first child also gets a 16 dp top
                // margin and the last a 16 dp bottom margin. The CTA layout child's top margin is
                // then overridden to 20 dp, even if it is the first child.
                int count = infoContainer.getChildCount();      // 视图数量
                for (int index = 0; index < count; index++) {
                    View child = infoContainer.getChildAt(index);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                    params.leftMargin = layoutMargin;
                    params.rightMargin = layoutMargin;
                    if (index == 0) {
                        params.topMargin = layoutMargin;
                    }
                    if (index == count - 1) {
                        params.bottomMargin = layoutMargin;
                    }
                    if (child.getId() == R.id.inter_btn_cta_layout) {
                        params.topMargin = descriptionPaddingTop;
                    }
                    child.setLayoutParams(params);
                }
                // The icon frame's corner radius reuses the 16 dp margin, not the 12 dp card
                // radius.
                iconLayout.setCornerRadius(layoutMargin);     // 图标边框
                ViewGroup.LayoutParams iconParams = icon.getLayoutParams();
                iconParams.height = iconSize;               // 图标高
                iconParams.width = iconSize;                // 图标宽
                icon.setLayoutParams(iconParams);
                // Replaces the collapsed text styles applied in bindData.
                textHelper.applyExpandedStyle(title);
                textHelper.applyExpandedStyle(description);
                title.setTextColor(CtaAnimator.TEXT_COLOR); // 标题文本颜色
                description.setTextColor(CtaAnimator.TEXT_COLOR);   // 描述文本颜色
                // The rating image prepared in bindData becomes visible only in the expanded
                // state.
                star.setVisibility(View.VISIBLE);           // 显示评分
            }
        }, seconds * 1000L);
    }

    @Override
    public final void bindData(InterstitialAd ad) {
        super.bindData(ad);

        // In media-card mode the spacer is 24 dp tall, has no vertical margins and is invisible.
        // It keeps its space until the transition shrinks it.
        if (isMediaCard()) {
            ViewGroup.MarginLayoutParams spacerParams = (ViewGroup.MarginLayoutParams) spacer.getLayoutParams();
            spacerParams.topMargin = 0;                                                                 // 顶部间距
            spacerParams.bottomMargin = 0;                                                              // 底部间距
            spacerParams.height = DisplayUtils.dpToPx(rootView.getContext(), 24);                       // 高
            spacer.setLayoutParams(spacerParams);
            spacer.setVisibility(View.INVISIBLE);                                                             // 隐藏
        }

        // These views are cached for scheduleTransition and the CTA background updates. ctaLayout
        // is searched from rootView, while the other views are searched inside the card.
        mediaCardLayout = rootView.findViewById(R.id.inter_media_ad_card_layout);
        infoContainer = mediaCardLayout.findViewById(R.id.inter_media_ad_card_info_container);
        iconLayout = mediaCardLayout.findViewById(R.id.icon_layout);
        icon = mediaCardLayout.findViewById(R.id.inter_icon);
        title = mediaCardLayout.findViewById(R.id.inter_title);
        description = mediaCardLayout.findViewById(R.id.inter_description);
        ctaLayout = rootView.findViewById(R.id.inter_btn_cta_layout);
        cta = mediaCardLayout.findViewById(R.id.inter_btn_cta);
        star = mediaCardLayout.findViewById(R.id.inter_star);

        // 顶部圆角沿用卡片，底部圆角沿用 CTA 布局
        mediaCardLayout.setCornerRadii(
                mediaCardLayout.getCornerRadiusTopLeft(),
                mediaCardLayout.getCornerRadiusTopRight(),
                ctaLayout.getCornerRadiusBottomLeft(),
                ctaLayout.getCornerRadiusBottomRight());
        // 设置评分样式
        if (star != null) {
            final AdInfo adInfo = this.adInfo;
            final String creativeId = adInfo != null ? adInfo.creativeId : "";
            // The creative id from adInfo is used first, falling back to adViewInfo's id when it
            // is empty. The bucket from bucketOf(id, 4) becomes a score of bucket × 0.5 + 3.5, so
            // bucket 2 gives 4.5.
            float score = AdRating.bucketOf(StringUtils.isEmpty((CharSequence) creativeId) ? adViewInfo.getCreativeId() : creativeId, 4) * 0.5F + 3.5F;
            Bitmap bitmap = BitmapUtils.createRatingBitmap(mediaCardLayout.getContext(), score, R.drawable.bigo_ad_ic_star, R.drawable.bigo_ad_ic_star_normal, R.drawable.bigo_ad_ic_star_half);
            // If no bitmap is produced, the star view keeps its existing image.
            if (bitmap != null) {
                star.setImageBitmap(bitmap);
            }
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) footer.getLayoutParams();
        params.topMargin = DisplayUtils.dpToPx(footer.getContext(), 0);    // footer 顶部间距
        footer.setLayoutParams(params);
        // These collapsed styles are swapped for expanded ones when the delayed transition runs.
        textHelper.applyCollapsedStyle(title);
        textHelper.applyCollapsedStyle(description);
    }

    @Override
    public final void bind(InterstitialAd ad, @NonNull ViewGroup params, @NonNull InterstitialMaterial material, @NonNull MultiImageConfig config, AdInfo adInfo) {
        super.bind(ad, params, material, config, adInfo);
    }

    @Override
    public final void refreshMediaLayout() {
        super.refreshMediaLayout();

        // Both branches register the card with type 8. When enabled, the card is also tagged 18
        // and registered with the ad's view info and the configured mode. Otherwise the default
        // view info and mode 0 are used.
        if (pagerSettings.enabled) {
            int type = 8;
            AdReporter.setViewTag(mediaCardLayout, 18);
            AdReporter.registerView(rootView, mediaCardLayout, type, adViewInfo, pagerSettings.mode);
        } else {
            int type = 8;
            AdReporter.registerView(rootView, mediaCardLayout, type, InterstitialAd.DEFAULT_VIEW_INFO, 0);
        }
    }
}
