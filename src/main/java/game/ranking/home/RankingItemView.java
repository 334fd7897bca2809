/*
 * Game info list view that is told when a ranked game is clicked (with its position) or shown.
 */
package game.ranking.home;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import game.info.GameInfoView;

public interface RankingItemView extends GameInfoView {
	void onRankGameClick(GameInfoAndTagBean gameInfo, int position);

	void onRankGameShow(GameInfoAndTagBean gameInfo);
}
