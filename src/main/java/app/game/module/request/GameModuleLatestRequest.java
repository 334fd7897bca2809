/*
 * Paged request for archive/latest, filtered by category and game; the int game ID is sent as a
 * decimal string, 42 becoming "42".
 */
package app.game.module.request;

import com.dalbera.lib.game_module.bean.GameModuleItemBean;

import request.PagedRequest;

public class GameModuleLatestRequest extends PagedRequest<GameModuleItemBean> {

    @Override
    public String getPath() {
        return "archive/latest";
    }

    public void setCategoryId(String categoryId) {
        params.categoryId = categoryId;
    }

    public void setGameId(int gameId) {
        params.gameId = gameId+"";
    }

}
