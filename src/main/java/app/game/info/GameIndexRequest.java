/*
 * A paged game index feed of GameDiscoverItemBean items; HomePage requests its first page.
 */
package app.game.info;

import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;

import request.PagedRequest;

public class GameIndexRequest extends PagedRequest<GameDiscoverItemBean> {

	@Override
	public String getPath() {
		return "game/info/index";
	}

}
