/*
 * Single-object request to game/info/get returning the detail bean for the game id set through
 * setGameId.
 */
package app.game.info2;

import com.dalbera.android.bean.game.GameDetailBean;

import request.ObjectRequest;

public class GameDetailRequest extends ObjectRequest<GameDetailBean> {

    public void setGameId(String gameId) {
        params.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "game/info/get";
    }
}
