/*
 * Paged request to compilations/game/list returning game-and-tag beans; the id is stored as a
 * string and the source as an int.
 */
package app.game.compilation;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import request.PagedRequest;

public class CompilationGameListRequest extends PagedRequest<GameInfoAndTagBean> {

    public void setId(String id) {
        params.id = id;
    }

    public void setSource(int source) {
        params.source = source;
    }

    @Override
    public String getPath() {
        return "compilations/game/list";
    }
}
