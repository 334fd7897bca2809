/*
 * Pages through GameInfoAndTagBean entries for one game id, which setGameId stores in the
 * inherited params.
 */
package app.net.game.info;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import request.PagedRequest;

public class AdvancedVersionRequest extends PagedRequest<GameInfoAndTagBean> {

    public void setGameId(String gameId) {
        params.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "game/info/advanced_version";
    }
}
