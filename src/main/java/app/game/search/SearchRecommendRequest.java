/*
 * Unpaged list request to game/info/v1.7/search/recommend returning game-and-tag beans, with no
 * parameters of its own.
 */
package app.game.search;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import request.ListRequest;

public class SearchRecommendRequest extends ListRequest<GameInfoAndTagBean> {

    @Override
    public String getPath() {
        return "game/info/v1.7/search/recommend";
    }
}
