/*
 * Unpaged list request to game/info/category/same/recommend returning game-and-tag beans for the
 * game id set through setGameId.
 */
package app.game.info2;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import request.ListRequest;

public class SameCategoryRecommendRequest extends ListRequest<GameInfoAndTagBean> {

    public void setGameId(String gameId) {
        params.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "game/info/category/same/recommend";
    }
}
