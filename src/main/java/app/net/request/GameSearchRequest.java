/*
 * Paged request to the versioned game search endpoint returning GameInfoAndTagBean items; setName
 * stores the search text in the inherited params.
 */
package app.net.request;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import request.PagedRequest;

/**
 * @类名: GameSearchRequest
 * ClassName:GameSearchRequest
 */
public class GameSearchRequest extends PagedRequest<GameInfoAndTagBean> {

    public void setName(String name) {
        params.name = name;
    }

    @Override
    public String getPath() {
        return "game/info/v1.7_1/search";
    }
}
