/*
 * Pages through the games of one category as GameInfoAndTagBean items. The category id and the
 * order type are passed as strings in the params.
 */
package app.game.info;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import request.PagedRequest;

public class GameByCategoryRequest extends PagedRequest<GameInfoAndTagBean> {

	@Override
	public String getPath() {
		return "game/info/getGameByCategory";
	}

	public void setCategoryId(String id) {
        params.categoryId = id;
    }

	public void setOrderType(String orderType) {
        params.orderType = orderType;
    }
}
