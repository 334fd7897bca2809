/*
 * Game info list view that also receives the list of sort types.
 */
package game.category;

import com.dalbera.android.bean.game.category.GameSortTypeBean;

import game.info.GameInfoView;

import java.util.List;

public interface GameSortView extends GameInfoView {
	void showSortTypes(List<GameSortTypeBean> list);
}
