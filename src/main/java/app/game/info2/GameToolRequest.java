/*
 * Paged request to game/info/tool returning game-and-tag beans for the game id set through
 * setGameId.
 */
package app.game.info2;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import request.PagedRequest;

public class GameToolRequest extends PagedRequest<GameInfoAndTagBean> {

    public void setGameId(String gameId) {
        params.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "game/info/tool";
    }
}
