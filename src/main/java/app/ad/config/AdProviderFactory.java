/*
 * Hands out ad controllers from one lazily created singleton. Each create method ignores its
 * platform argument and returns a new instance of one fixed class, so every caller gets a fresh
 * object. InterstitialPresenter uses createInterstitialProvider to obtain the AdLifecycle it
 * initialises and shows.
 */
package app.ad.config;

import ad.base.AdPlatform;
import ad.base.event.AdLifecycle;
import ad.base.callback.AdLoaderCallback;
import ad.base.listener.AdLoader;
import app.ad.banner.BannerLoader;
import ads.appopen.AppOpenAd;
import app.ads.banner.BannerAdController;
import app.ads.interstitial.InterstitialAdController;
import ads.mrec.MrecAd;
import app.ads.nativead.NativeAdController;
import ads.rewarded.RewardedAd;
import app.base.presenter.Presenter;

public class AdProviderFactory {
    private static volatile AdProviderFactory instance;

    public AdLoaderCallback createRewardedProvider(AdPlatform type) {
        return new BannerAdController();
    }

    public AdLifecycle createInterstitialProvider(AdPlatform type) {
        return new InterstitialAdController();
    }

    public Presenter createNativeProvider(AdPlatform type) {
        return new MrecAd();
    }

    public AdLoader createBannerProvider(AdPlatform type) {
        return new NativeAdController();
    }

    public app.ad.listener.AdLoader createFeedProvider(AdPlatform type) {
        return new RewardedAd();
    }

    public BannerLoader createSplashProvider(AdPlatform type) {
        return new AppOpenAd();
    }

    /**
     * Double-checked locking on the volatile field makes sure at most one factory is built, even
     * when the first calls race on different threads.
     */
    public static final AdProviderFactory getInstance() {
        if (instance == null) {
            synchronized (AdProviderFactory.class) {
                if (instance == null) {
                    instance = new AdProviderFactory();
                }
            }
        }
        return instance;
    }
}
