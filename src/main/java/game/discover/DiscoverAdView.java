package game.discover;

import app.list.PagerBindingListener;

import com.dalbera.android.bean.ad.AdBean;

import java.util.List;

/**
 * Pager view whose pages are bound from AdBean items.
 */
public interface DiscoverAdView extends PagerBindingListener<AdBean> {
	/**
	 * The ads shown as the icon buttons under the pager.
	 */
	void showIconButtons(List<AdBean> buttons);

	/**
	 * The ads shown as the pager's pages; they arrive separately from the icon buttons.
	 */
	void showPagerAds(List<AdBean> ads);
}
