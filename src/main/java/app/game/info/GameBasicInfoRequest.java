/*
 * Requests a game's basic info as a GameBasicInfoBean, keyed by the game id stored in the params.
 */
package app.game.info;

import com.dalbera.android.bean.game.GameBasicInfoBean;

import request.ObjectRequest;

public class GameBasicInfoRequest extends ObjectRequest<GameBasicInfoBean> {
	
	@Override
	public String getPath() {
		return "game/info/basic";
	}

	public void setGameId(String gameId) {
        params.gameId = gameId;
    }

}
