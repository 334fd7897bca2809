/*
 * Category-list call for one game: path archive/category, with the int game ID sent as a decimal
 * string such as "42".
 */
package app.game.module.request;

import com.dalbera.lib.game_module.bean.GameModuleCategoryItemBean;

import request.ListRequest;

public class GameModuleCategoryRequest extends ListRequest<GameModuleCategoryItemBean> {

    @Override
    public String getPath() {
        return "archive/category";
    }

    public void setGameId(int gameId) {
        params.gameId = gameId+"";
    }

}
