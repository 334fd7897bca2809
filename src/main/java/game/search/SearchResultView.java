/*
 * Sort view that also receives a single discover item, or a call when there is none.
 */
package game.search;

import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;

import game.category.GameSortView;

public interface SearchResultView extends GameSortView {
	void showDiscoverItem(GameDiscoverItemBean data);

	void onDiscoverEmpty();
}
