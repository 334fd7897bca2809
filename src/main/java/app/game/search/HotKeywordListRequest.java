/*
 * Paged request to game/hotword/getList returning hot search keyword beans, with no parameters set
 * by this class.
 */
package app.game.search;

import com.dalbera.android.bean.game.search.GameSearchHotKeywordBean;

import request.PagedRequest;

public class HotKeywordListRequest extends PagedRequest<GameSearchHotKeywordBean> {

    @Override
    public String getPath() {
        return "game/hotword/getList";
    }
}
