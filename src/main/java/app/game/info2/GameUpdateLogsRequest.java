/*
 * Paged request to game/info/getUpdateLogs returning version info entries for the game id set
 * through setGameId.
 */
package app.game.info2;

import com.dalbera.lib.bean.game.VersionInfo;

import request.PagedRequest;

public class GameUpdateLogsRequest extends PagedRequest<VersionInfo> {

    public void setGameId(String gameId) {
        params.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "game/info/getUpdateLogs";
    }
}
