/*
 * Routes one provider load's events to the presenter of the ShowAdRunnable that started it. A
 * click stores the reporting loader as the loaded ad and forwards the view as loaded. A show
 * forwards the view as hidden. A close resumes the walk on the cached executor through
 * NextAdRunnable.
 */
package ad.banner;

import android.view.View;

import ad.base.callback.AdEventCallback;
import ad.base.callback.AdLoaderCallback;
import app.util.ExecutorManager;

public class LoadCallback implements AdEventCallback {
    public final ShowAdRunnable showRunnable;
    
    public LoadCallback(ShowAdRunnable showAdRunnable) {
        this.showRunnable = showAdRunnable;
    }
    
    @Override
    public void onClick(AdLoaderCallback loader, View adView) {
        BannerAdPresenter.setLoadedAd(this.showRunnable.presenter, loader);
        showRunnable.presenter.onAdLoaded(adView);
    }
    
    @Override
    public void onShow(AdLoaderCallback loader, View adView) {
        showRunnable.presenter.onAdHidden(adView);
    }
    
    @Override
    public void onClose(AdLoaderCallback loader) {
        ExecutorManager.getInstance().runCached(new NextAdRunnable(this));
    }
}
