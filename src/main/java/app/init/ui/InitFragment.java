/*
 * Splash screen shown at launch that decides when to move on to the main page. initData starts the
 * ad-config, host and update fetches. initView wires the skip text, website line and slogan, then
 * starts three timed paths on the shared handler: the countdown view after two ticks, a local-ad
 * fallback after six seconds, and an AppLovin splash ad. Each path, plus skip and ad clicks, ends
 * in closeSplash, which acts once. The paused flag makes posted tasks re-post instead of acting
 * while the page is paused.
 */
package app.init.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.dalbera.ad.applovin.AppLovinAdApp;
import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.bean.common.InitScreenBean;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;

import app.ad.config.AdConfigManager;
import ad.base.AdType2;
import app.ad.splash.AppLovinSplashImpl;
import app.ad.splash.SplashAdListener;
import app.ad.view.AdPresenter;
import app.analytics.SettingConfigHelper;
import app.config3.ConfigManager;
import app.init.InitScreenPresenter;
import app.main.ui.MainFragment;
import app.misc.GameUpdateManager;
import app.support.InitScreenManager;
import app.ui.holder.InitFragmentHolder;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.ui.helper.HandlerUtils;
import app.util.Logger2;
import app.vhost.VirtualHostManager;
import splash.SplashView;

public class InitFragment extends BaseRefreshBindingFragment<InitScreenPresenter, InitFragmentHolder> implements SplashView {

    /**
     * One countdown step; showAdViews is first posted at twice this, 2000 ms after initView.
     */
    private static final long TICK_INTERVAL_MS = 1000L;
    /**
     * Delay before the local-ad fallback check; while paused, the check re-posts itself with the
     * full delay again.
     */
    private static final long AD_DELAY_MS = 6000L;

    private boolean adClosed;
    /** 是否已结束跳转 */
    private boolean finished;
    private AppLovinSplashImpl adController;
    /**
     * Seconds left on the skip text; set to 3 in initView and lowered by one on each unpaused
     * tick.
     */
    private long countdown;
    /** 是否已开始展示本地广告 */
    private boolean adShowing;
    private boolean adLoaded;
    /** 用户是否在等待过程中离开了首页 */
    private boolean paused;
    private AdPresenter adPresenter;

    /**
     * Package-level entry point so the click listeners in this package can reach the private
     * closeSplash.
     */
    static void skipSplash(InitFragment fragment) {
        fragment.closeSplash();
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public void showInitScreen(InitScreenBean bean) {
        if (bean != null) {
            // 保存闪屏配置到管理器
            InitScreenManager.getInstance().setScreenData(bean);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // 拉取广告配置
        AdConfigManager.getInstance().fetchConfig();
        // The space's config (and the environment's, if not yet applied).
        VirtualHostManager.getInstance().fetchConfig();
        // Installed games with a newer version on the server: the update badges and notice.
        GameUpdateManager.getInstance().refreshUpdatableGames(DalberaApplication.instance2);
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);

        countdown = 3;
        binding.jumpText.setOnClickListener(new SkipClickListener(this));
        binding.jumpText.setText(LibApplication.instance.getResources().getString(R.string.playmods_text_time_down, String.valueOf(countdown)));
        // 设置官网链接
        SpanUtils
                .with(binding.websiteText)
                .append(StringUtils.getString(R.string.playmods_240_text_official_website))
                .setForegroundColor(ColorUtils.getColor(net.pro.playmods.R.color.color_text))
                .append(" ")
                .append(ConfigManager.getInstance().getWebsite())
                .setForegroundColor(ColorUtils.getColor(net.pro.playmods.R.color.color_blue))
                .create();

        InitScreenManager.getInstance().showOpenDocument(binding.sloganText);
        // Example: if jumpText is not yet shown at 2000 ms, this reveals it and starts the
        // countdown, which ticks to 2, 1 and 0 at 3, 4 and 5 s and closes the splash at 0 if
        // nothing paused it.
        HandlerUtils.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                showAdViews();
            }
        }, TICK_INTERVAL_MS * 2);

        scheduleLocalAd();

        // 开屏广告: once loaded it shows over the splash, and its close ends the splash.
        adController = new AppLovinSplashImpl().setActivity(activity).setHandler(handler)
                .setPlacement(AdType2.SPLASH).setListener(new SplashAdListener() {
                    @Override
                    public void onLoadFailed() {
                    }

                    @Override
                    public void onShown() {
                        adLoaded = true;
                    }

                    @Override
                    public void onSplashClose() {
                        // Closing the ad ends the splash; the finished flag then makes a later
                        // countdown end or click do nothing.
                        closeSplash();
                    }
                }).start();

        if (SettingConfigHelper.getInstance().isLogEnable()) {
            AppLovinAdApp.instance.start();
        }
    }

    /**
     * 延迟后仍未展示广告时展示本地广告，页面暂停时重新计时
     */
    private void scheduleLocalAd() {
        HandlerUtils.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                // While paused, nothing is shown and the check is re-posted for another full
                // AD_DELAY_MS.
                if (paused) {
                    scheduleLocalAd();
                    return;
                }
                // If the AppLovin ad already reported onShown, the local fallback is skipped.
                if (adLoaded) return;
                if (adShowing) return;
                adShowing = true;

                Logger2.infoChunked("AppLovinSplashImpl", "InitFragment-showLocalAd111()");
                showAdViews();
            }
        }, AD_DELAY_MS);
    }

    /**
     * 展示广告
     */
    private void showAdViews() {
        // isShown is true only when the view and its ancestors are visible and attached, so a
        // second call after the text appears returns here and the countdown is not started twice.
        if (binding.jumpText.isShown()) return;

        binding.jumpText.setVisibility(View.VISIBLE);
        binding.sloganText.setVisibility(View.GONE);
        binding.bookmarkLogo.setVisibility(View.VISIBLE);

        registerAdCallback();
        startCountdown();
    }
    /**
     * 注册广告点击和加载视图
     */
    private void registerAdCallback() {
        // The AdClickListener passed here ends the splash when the ad image is clicked.
        InitScreenManager.getInstance().showScreenAd(
                binding.bookmarkImage, activity, new AdClickListener(this));
    }
    /**
     * 每秒倒计时，结束后关闭闪屏
     */
    private void startCountdown() {
        HandlerUtils.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                // A paused tick neither counts down nor closes; it re-posts itself one tick later,
                // so the countdown resumes where it stopped.
                if (paused) {
                    startCountdown();
                    return;
                }
                countdown--;
                binding.jumpText.setText(LibApplication.instance.getResources().getString(R.string.playmods_text_time_down, String.valueOf(countdown)));
                if (0 >= countdown) {
                    closeSplash();
                    return;
                }
                startCountdown();
            }
        }, TICK_INTERVAL_MS);
    }

    /**
     * 结束闪屏，进入主页
     */
    private void closeSplash() {
        // Guards against a second call, such as the countdown reaching zero after a skip click has
        // already closed, which would open the main page twice.
        if (finished) return;
        finished = true;
        if(adController != null) adController.cancel();
        // Clears tasks posted on the handler so the countdown and fallback do not keep running
        // after leaving.
        HandlerUtils.removeAllCallbacks(handler);

        // Opens the main page at tab index 0, then finishes the splash activity so going back does
        // not return to it.
        MainFragment.startWithTab(activity, 0);
        activity.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adController != null) adController.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The posted tasks read this flag and keep re-posting instead of acting until onResume
        // clears it.
        paused = true;
        if (adController != null) adController.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        if (adController != null) adController.onResume();
    }

    @Override
    public String getPageName() {
        return "InitFragment";
    }

}
