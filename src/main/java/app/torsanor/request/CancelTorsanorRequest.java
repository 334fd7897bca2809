/*
 * Cancels the torsanor entry for one game, sending gameId as a decimal string, e.g. 42 becomes
 * "42".
 */
package app.torsanor.request;

import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import request.ObjectRequest;

public class CancelTorsanorRequest extends ObjectRequest<TorsanorGameItem> {

    public void setGameId(int gameId) {
        params.gameId = String.valueOf(gameId);
    }

    @Override
    public String getPath() {
        return "game/cancelTorsanor";
    }
}
