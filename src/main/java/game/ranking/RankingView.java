/*
 * Game info list view that is told when a ranked item is clicked (with its position) or shown.
 */
package game.ranking;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import game.info.GameInfoView;

public interface RankingView extends GameInfoView {
	void onRankItemClick(GameInfoAndTagBean gameInfo, int position);

	void onRankItemShow(GameInfoAndTagBean gameInfo);
}
