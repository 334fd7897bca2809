package game.discover;

import app.list.PagerBindingListener;

import com.dalbera.android.bean.ad.AdBean;

import java.util.List;

/**
 * Pager view whose pages are bound from AdBean items.
 */
public interface DiscoverAdView extends PagerBindingListener<AdBean> {
	void showBanners(List<AdBean> advertises);

	/**
	 * Popup ads arrive separately from the banner list.
	 */
	void showPopups(List<AdBean> popups);
}
