/*
 * Single-object request to game/info/getGameFollowStatus returning a Boolean for the game id set
 * through setGameId.
 */
package app.game.info2;

import request.ObjectRequest;

public class GameFollowStatusRequest extends ObjectRequest<Boolean> {

    public void setGameId(String gameId) {
        params.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "game/info/getGameFollowStatus";
    }
}
