/*
 * Paged request to game/gift/list returning gift code beans for the game id set through setGameId.
 */
package app.game.info2;

import com.dalbera.android.bean.giftcode.GiftCodeBean;

import request.PagedRequest;

public class GiftListRequest extends PagedRequest<GiftCodeBean> {

    public void setGameId(String gameId) {
        params.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "game/gift/list";
    }
}
