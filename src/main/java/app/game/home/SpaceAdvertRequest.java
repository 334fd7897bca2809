/*
 * Fetches space-advert data for a game. setGameId takes an int and stores its decimal string, so
 * 42 becomes "42".
 */
package app.game.home;

import com.dalbera.android.bean.data.SpaceAdvertBean;

import request.ObjectRequest;

public class SpaceAdvertRequest extends ObjectRequest<SpaceAdvertBean> {
    
    public SpaceAdvertRequest() {}
    
    @Override
    public String getPath() {
        return "game/info/space_advert";
    }
    
    public void setGameId(int gameId) {
        params.gameId = String.valueOf(gameId);
    }
}
