/*
 * Shows a banner ad in a home list row, requesting it once per holder instance on the first bind.
 * The request is skipped on the app's first launch. When the presenter reports a loaded ad view,
 * the row and the banner container become visible and the container's content is replaced with
 * that view.
 */
package app.home.holder;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ad.banner.BannerAdPresenter;
import ad.banner.BannerListenerAdapter;
import ad.base.AdType2;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.HomeBannerHolder;
import app.util.Logger2;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.app.LibApplication;

public class HomeAdHolder extends BaseNewHolder<AdBean, HomeBannerHolder> {

	private BannerAdPresenter adLoader = new BannerAdPresenter();
	/**
	 * Set before loading on the first onBindData, so later binds of the same holder never start
	 * another request.
	 */
	private boolean adShown = false;

	public HomeAdHolder(View root, RecyclerView.Adapter adapter) {
		super(root, adapter);
	}

	private void loadBannerAd() {
		if (LibApplication.instance.isFirstLaunch()) {
			return;
		}

		Logger2.debugWithTag("dev", "加载首页banner广告");
		adLoader.setActivity((Activity) context)
				.setHandler(handler)
				.setPosition(AdType2.BANNER)
				.setListener(new BannerListenerAdapter() {
					@Override
					public void onAdLoaded(View adView) {
						binding.root.setVisibility(View.VISIBLE);
						binding.bannerContent.setVisibility(View.VISIBLE);
						binding.bannerContent.removeAllViews();
						binding.bannerContent.addView(adView);
					}

					@Override
					public void onAdHidden(View adView) {

					}

					@Override
					public void onAdFailed() {

					}
				});
		adLoader.start();
	}

	@Override
	public void onBindData(AdBean data) {
		super.onBindData(data);

		if (adShown == false) {
			adShown = true;
			loadBannerAd();
		}
	}
}
