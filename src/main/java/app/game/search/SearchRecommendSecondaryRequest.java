/*
 * Sends to the same game/info/v1.7/search/recommend path as SearchRecommendRequest, with the same
 * result type and no parameters.
 */
package app.game.search;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import request.ListRequest;

public class SearchRecommendSecondaryRequest extends ListRequest<GameInfoAndTagBean> {

    @Override
    public String getPath() {
        return "game/info/v1.7/search/recommend";
    }
}
