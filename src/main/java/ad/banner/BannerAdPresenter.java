/*
 * Walks an ordered list of ad holders to load one banner. It skips any holder whose config item,
 * policy check or provider is missing, and posts a ShowAdRunnable to the handler for the first
 * usable one. Outside callbacks resume the walk: when a load reports close, NextAdRunnable queues
 * that holder in pendingAds and continues at the next index. Reaching the end reports failure and,
 * if anything is pending, waits one minute and walks the pending holders again. Listener callbacks
 * are posted to the handler.
 */
package ad.banner;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.ad.audience.AudienceApp;

import app.ad.core.AdHolder;
import ad.base.AdType2;
import ad.base.callback.AdLoaderCallback;
import ad.config.AdItem;
import app.ad.config.AdConfigManager;
import app.ad.config.AdProviderFactory;
import app.listener.registry.ListenerRegistry;
import app.util.ExecutorManager;
import app.ui.helper.HandlerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner广告加载与展示控制器，负责多渠道广告的加载、失败重试、回调通知等。
 */
public class BannerAdPresenter extends ListenerRegistry<BannerListener2> implements BannerListener2 {

    /**
     * 60,000 ms, one minute: the pause retryPending takes before walking the queued holders again.
     */
    private static final int RETRY_DELAY_MS = 1000 * 60;

    private AdType2 position;
    private Handler handler;
    private Activity activity;
    private BannerListener2 listener;
    /**
     * Loader that last reported a click through LoadCallback; releaseAd cancels it, and onDestroy
     * destroys and clears it.
     */
    private AdLoaderCallback loadedAd;

    // 失败广告队列，等待延迟重试
    private List<AdHolder> pendingAds = new ArrayList<>();

    public static Activity getActivity(BannerAdPresenter presenter) {
        // Read when ShowAdRunnable runs, not when it is posted, so the load uses whatever activity
        // is current at that moment.
        return presenter.activity;
    }

    public static void enqueueAndLoad(BannerAdPresenter presenter, AdHolder adHolder, List adHolders, int index, int total) {
        presenter.addPendingAndLoad(adHolder, adHolders, index, total);
    }

    public static AdLoaderCallback setLoadedAd(BannerAdPresenter presenter, AdLoaderCallback loadedAd) {
        presenter.loadedAd = loadedAd;
        return loadedAd;
    }

    /**
     * 开始加载广告流程
     */
    public BannerAdPresenter start() {
        // The walk starts on the cached executor, off the caller's thread, because a pass that
        // ends in failure can block for a minute inside retryPending.
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                List<AdHolder> adHolders = AudienceApp.instance.getAds();
                loadAdAt(adHolders, 0, adHolders.size());
            }
        });
        return this;
    }

    /**
     * 释放当前广告资源
     */
    public void releaseAd() {
        if (loadedAd != null) {
            loadedAd.cancel();
        }
    }

    /**
     * 设置展示所在Activity
     */
    public BannerAdPresenter setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * 销毁资源，释放引用
     */
    public void onDestroy() {
        // With position and listener null, any walk step still running hits loadAdAt's guard and
        // reports failure, and posted callbacks skip the listener.
        position = null;
        listener = null;
        if (loadedAd != null) {
            loadedAd.onDestroy();
        }
        loadedAd = null;
    }

    /**
     * 设置广告位
     */
    public BannerAdPresenter setPosition(AdType2 position) {
        this.position = position;
        return this;
    }

    /**
     * 设置消息队列Handler
     */
    public BannerAdPresenter setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    /**
     * 设置回调监听
     */
    public BannerAdPresenter setListener(BannerListener2 listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 记录加载失败的广告配置，继续尝试下一个
     */
    private void addPendingAndLoad(AdHolder adHolder, List<AdHolder> adHolders, int index, int total) {
        if (adHolder != null) {
            pendingAds.add(adHolder);
        }
        loadAdAt(adHolders, index, total);
    }

    /**
     * 递归加载广告，依次尝试广告渠道直到成功
     */
    private void loadAdAt(List<AdHolder> adHolders, int index, int total) {
        // 全部尝试完毕，通知失败
        if (index >= total) {
            // Example with three holders: index 0 is null and skips to 1. Index 1 is posted, later
            // closes, and NextAdRunnable queues it and calls with index 2. Index 2 skips to 3, and
            // 3 >= 3 ends here.
            onAdFailed();
            return;
        }
        AdHolder adHolder = adHolders.get(index);
        // Checked at every step, so an activity that finishes or an onDestroy partway through ends
        // the walk with a failure instead of a load.
        if (activity == null || activity.isFinishing() || position == null || listener == null) {
            onAdFailed();
            return;
        }
        if (adHolder == null) {
            // 继续尝试下一个广告配置
            loadAdAt(adHolders, index + 1, total);
            return;
        }
        AdItem adItem = adHolder.app.createHelper(position);
        if (adItem == null || TextUtils.isEmpty(adItem.id) || !adItem.isEnabled()) {
            loadAdAt(adHolders, index + 1, total);
            return;
        }
        if (!AdConfigManager.getInstance().canShowAd(adHolder.loader, position, adItem)) {
            loadAdAt(adHolders, index + 1, total);
            return;
        }
        AdLoaderCallback adLoaderCallback = AdProviderFactory.getInstance().createRewardedProvider(adHolder.loader);
        if (adLoaderCallback == null) {
            loadAdAt(adHolders, index + 1, total);
            return;
        }
        // 通过handler投递加载任务
        HandlerUtils.post(handler, new ShowAdRunnable(this, adLoaderCallback, adItem, adHolder, adHolders, index, total));
    }

    /**
     * 广告渠道失败重试机制，清空待重试队列
     */
    private void retryPending() {
        if (pendingAds.isEmpty()) {
            return;
        }
        try {
            // Blocks the thread that called onAdFailed for the full delay; an interrupt only
            // prints its trace and the retry goes ahead.
            Thread.sleep(RETRY_DELAY_MS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The queue is copied and cleared before the new walk, so holders that close again are
        // queued fresh for the next round. A round that queues nothing stops the retries.
        List<AdHolder> adHolders = new ArrayList<>();
        adHolders.addAll(pendingAds);
        pendingAds.clear();
        loadAdAt(adHolders, 0, adHolders.size());
    }

    // ******************* BannerListener2 回调接口实现 **************************

    @Override
    public void onAdLoaded(final View adView) {
        HandlerUtils.post(handler, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(adView);
                }
                releaseAd();
            }
        });
    }

    @Override
    public void onAdFailed() {
        // The listener hears failure through a posted task while this thread goes on to retry, so
        // an ad can still load after onAdFailed was delivered.
        HandlerUtils.post(handler, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailed();
                }
            }
        });
        retryPending();
    }

    @Override
    public void onAdHidden(final View adView) {
        HandlerUtils.post(handler, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdHidden(adView);
                }
            }
        });
    }
}
