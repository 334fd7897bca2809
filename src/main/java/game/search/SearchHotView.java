/*
 * List callback view that receives a list of games to show.
 */
package game.search;

import app.list.BaseListCallback;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import java.util.List;

public interface SearchHotView extends BaseListCallback {
	void showSearchGames(List<GameInfoAndTagBean> list);
}
