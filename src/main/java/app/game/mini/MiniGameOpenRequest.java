/*
 * Object request to mini/game/open returning a string for the game id set through setGameId.
 */
package app.game.mini;

import request.ObjectRequest;

public class MiniGameOpenRequest extends ObjectRequest<String> {

    public void setGameId(String gameId) {
        params.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "mini/game/open";
    }
}
