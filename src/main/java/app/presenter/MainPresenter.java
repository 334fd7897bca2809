package app.presenter;

import android.os.Bundle;
import android.view.View;

import com.dalbera.ad.applovin.AppLovinAdApp;
import com.dalbera.ad.audience.AudienceApp;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.bean.EntityResponseBean;

import ad.base.AdType2;
import ad.base.listener.AdViewListener;
import app.ad.view.AdPresenter;
import app.config3.ConfigManager;
import app.support.ClipboardChecker;
import app.update.DialogManager;
import app.update.UpdateChecker;
import app.ad.view2.AdView;
import app.ad.request.InteractiveAdRequest;
import message.cache.MsgCacheManager;
import app.ui.page.BasePresenter;
import callback.CallbackDispatcher;
import app.analytics.SettingConfigHelper;
import app.ui.helper.HandlerUtils;

/**
 * Presenter for the main screen: shows the site notice, runs start-up checks on refresh and can
 * build a native ad once one is available.
 */
public class MainPresenter extends BasePresenter<AdView> {

    /**
     * Selected tab; restoreState sets it from the "index_main" key, falling back to 0 when the key
     * is absent.
     */
    public int indexMain = 0;

    /**
     * Set by enableAfterDelay about 3000 ms after showNativeAd begins; stays false until then.
     */
    private boolean delayDone;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void showNotice() {
        // The config flag is inverted here, so a true website_notice value passes false as the
        // last argument to showNotice.
        boolean enable = !SettingConfigHelper.getInstance().getConfig().website_notice;
        DialogManager api = DialogManager.getInstance();
        api.showLoadingDialog(activity, false, enable);
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        int index = bundle.getInt("index_main", 0);
        indexMain = index;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        DialogManager.getInstance().showAllDialogs(activity);
        ClipboardChecker.getInstance().checkClipboard(activity);
        UpdateChecker.getInstance().checkUpdate(activity, true);

        MsgCacheManager.getInstance().refresh(false);
        // The server's config replaces the stored copy once it arrives.
        ConfigManager.getInstance().onRelease();

        AppLovinAdApp.instance.preloadAds(activity);

        // Only onSuccess is overridden, and it still shows the ad when the response carries data;
        // a null response or null data shows nothing.
        sendRequest(new InteractiveAdRequest(), new CallbackDispatcher<AdBean>() {
            @Override
            public void onSuccess(EntityResponseBean<AdBean> callback) {
                if (callback != null && callback.data != null) {
                    view.showAd(callback.data);
                }
            }
        });
    }


    public void showNativeAd() {
        // The timer is started before the availability check, so it runs even when no ad gets
        // built.
        enableAfterDelay();
        final AdPresenter presenter = new AdPresenter();
        AudienceApp audience = AudienceApp.instance;
        AdType2 adType = AdType2.NATIVE_OPEN;
        // When no NATIVE_OPEN ad is available, no presenter is configured or built.
        if (audience.isAdAvailable(adType)) {
            presenter.setActivity(activity).setHandler(handler).setAdType(adType).setCallback(new AdViewListener() {
                @Override
                public void onViewAttached(View view) {
                    if (delayDone) {
                    }
                }

                @Override
                public void onItemClick(View view) {

                }

                @Override
                public void onRefresh() {

                }

                @Override
                public void onDataChanged(Object data) {

                }
            });
            presenter.build();
        }
    }

    private void enableAfterDelay() {
        HandlerUtils.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                delayDone = true;
            }
        }, 3000L);
    }

}
