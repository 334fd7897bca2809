/*
 * Sends a torsanor request for one game to "game/torsanor"; gameId goes out as a string, in the
 * same format as the cancel request.
 */
package app.torsanor.request;

import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import request.ObjectRequest;

/**
 * 预约游戏
 */
public class TorsanorRequest extends ObjectRequest<TorsanorGameItem> {
    public void setGameId(int gameId) {
        params.gameId = String.valueOf(gameId);
    }

    @Override
    public String getPath() {
        return "game/torsanor";
    }


}
