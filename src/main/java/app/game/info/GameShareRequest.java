/*
 * Requests share info for one game as a ShareInfoBean, keyed by the game id param.
 */
package app.game.info;

import app.settings.bean.ShareInfoBean;

import request.ObjectRequest;

public class GameShareRequest extends ObjectRequest<ShareInfoBean> {
	
	@Override
	public String getPath() {
		return "game/info/share";
	}

	public void setGameId(String gameId) {
        params.gameId = gameId;
    }

}
