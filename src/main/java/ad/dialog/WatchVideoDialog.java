/*
 * Dialog that offers watching a video, an optional ad slot and an ad-free subscription entry. It
 * checks ad availability once when built and configures its AdPresenter only when an ad exists.
 * onViewReady attaches the close, watch and subscribe listeners, each of which routes its click
 * through AspectJ advice. The subscribe path ends in Q, which wraps showTaskCenter in the
 * statistic aspect using the static part built in the static initializer.
 */
package ad.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.dalbera.ad.audience.AudienceApp;
import com.dalbera.ad.audience.R;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;

import ad.base.AdType2;
import ad.base.listener.AdViewListenerAdapter;
import app.ad.view.AdPresenter;
import app.aspect.StatisticAspect;
import app.dialog2.BaseAlertDialog;
import app.ui.holder.WatchVideoDialogHolder;
import app.util.Dimens;
import app.text.span2.SpannableImageUtils;
import app.text.span2.SpannableTextUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

/**
 * 观看视频广告弹窗，展示广告位并提供观看视频与免广告订阅入口。
 */
public class WatchVideoDialog extends BaseAlertDialog<WatchVideoDialogHolder> {
    private static JoinPoint.StaticPart JOIN_POINT;
    /**
     * Cached StatisticMethod annotation of Q, filled by reflection on Q's first call and reused
     * afterwards.
     */
    private static Annotation statisticAnnotation;

    public static final int WATCH_VIDEO_TYPE = 1;
    private AdPresenter adLoader = new AdPresenter();
    private OnWatchVideoListener callback;
    /**
     * Fixed at construction; onViewReady uses it to choose between building the ad and hiding the
     * ad area.
     */
    private boolean hasAd;

    /**
     * 从弹窗进入订阅，经统计切面执行
     */
    @StatisticMethod(eventId = "Subscription", eventKey = "Subscription", eventValue = "弹窗进入订阅")
    private void Q() throws Throwable {
        // Each call builds a new join point from the shared static part with this dialog as both
        // this and target, and no arguments.
        JoinPoint joinPoint = Factory.makeJP(JOIN_POINT, this, this);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        // 69648 为 AspectJ 闭包链接标志
        ProceedingJoinPoint proceedingJoinPoint = new ShowPayJoinPoint(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
        Annotation annotation = statisticAnnotation;
        // getDeclaredMethod can throw NoSuchMethodException, which is why Q declares Throwable;
        // after the first success the lookup is skipped.
        if (annotation == null) {
            annotation = WatchVideoDialog.class.getDeclaredMethod("Q").getAnnotation(StatisticMethod.class);
            statisticAnnotation = annotation;
        }
        aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DlgGameDetailWatchVideo.java", WatchVideoDialog.class);
        JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("2", "startGooglePayActivity", "com.dalbera.ad.audience.dlg.DlgGameDetailWatchVideo", "", "", "", "void"), 108);
    }

    public static final void showTaskCenter(WatchVideoDialog dialog, JoinPoint joinPoint) {
        // Uses the dialog's context; the dialog itself is not touched.
        LibApplication.instance.openTaskCenter(dialog.context, 1);
    }

    public static OnWatchVideoListener getCallback(WatchVideoDialog dialog) {
        return dialog.callback;
    }

    /**
     * Static bridge so SubscribeClickListener can reach the private Q.
     */
    public static void triggerSubscription(WatchVideoDialog dialog) throws Throwable {
        dialog.Q();
    }

    static {
        // Runs at class initialization, so JOIN_POINT is set before any Q call reads it.
        ajc$preClinit();
    }

    public void setCallback(OnWatchVideoListener callback) {
        this.callback = callback;
    }

    public WatchVideoDialog(Context context) {
        super(context);
        // When an ad is available, the context is cast to Activity, so a non-Activity context
        // makes the constructor throw ClassCastException.
        hasAd = AudienceApp.instance.isAdAvailable(AdType2.DOWN_APK_NOTICE);

        if (hasAd) {
            adLoader.setActivity((Activity) this.context)
                    .setHandler(handler)
                    .setAdType(AdType2.DOWN_APK_NOTICE)
                    .setCallback(new AdViewListenerAdapter() {
                        @Override
                        public void onRefresh() {
                            // A refresh returns to the placeholder state until a new view
                            // attaches.
                            binding.placeholder.setVisibility(View.VISIBLE);
                            binding.adContent.setVisibility(View.GONE);
                        }

                        @Override
                        public void onViewAttached(View view) {
                            // The attached view goes into adContent and the placeholder is hidden.
                            binding.adContent.addView(view);
                            binding.placeholder.setVisibility(View.GONE);
                        }

                        @Override
                        public void onItemClick(View view) {

                        }
                    });
        }
    }

    @Override
    public void onViewReady(View containerView) {
        binding.close.setOnClickListener(new CloseClickListener(this));
        binding.sure.setOnClickListener(new WatchVideoClickListener(this));

        // The placeholder shows until the ad callback attaches a view; build is called only here,
        // once the binding exists.
        binding.placeholder.setVisibility(View.VISIBLE);
        if (hasAd) {
            adLoader.build();
        } else {
            // No ad: only the placeholder area remains visible.
            binding.adContent.setVisibility(View.GONE);
        }
        // Label layout: the flag image span, an 8 dp spacer, then the ad-free text.
        SpannableStringBuilder text = new SpannableStringBuilder();
        SpannableImageUtils tagStr = new SpannableImageUtils(context.getResources().getDrawable(R.drawable.icon_game_detail_watch_video_vip_flag));
        SpannableImageUtils.insertSpan(text, tagStr, true);
        SpannableTextUtils.insertSpacer(text, Dimens.dp8);
        text.append(context.getResources().getString(R.string.playmods_200_text_get_ad_free));
        binding.getAdFree.setText(text);
        binding.getAdFree.setOnClickListener(new SubscribeClickListener(this));
    }
}
