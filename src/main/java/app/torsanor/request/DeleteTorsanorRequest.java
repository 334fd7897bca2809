package app.torsanor.request;

import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import request.ObjectRequest;

/**
 * Deletes the user's pre-registration record of a game.
 */
public class DeleteTorsanorRequest extends ObjectRequest<TorsanorGameItem> {

    public void setGameId(int gameId) {
        params.gameId = String.valueOf(gameId);
    }

    @Override
    public String getPath() {
        return "game/deleteTorsanor";
    }
}
