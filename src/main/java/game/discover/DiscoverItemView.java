/*
 * List view of discover items; icon ads and pager ads arrive through separate callbacks, each as a
 * whole response wrapper around a list of ads.
 */
package game.discover;

import app.list.ListPresenterView;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.bean.EntityResponseBean;

import java.util.List;

public interface DiscoverItemView extends ListPresenterView<GameDiscoverItemBean> {
	void onDiscoverIconsLoaded(EntityResponseBean<List<AdBean>> entityResponseBean);

	void onDiscoverPagerAdsLoaded(EntityResponseBean<List<AdBean>> entityResponseBean);
}
