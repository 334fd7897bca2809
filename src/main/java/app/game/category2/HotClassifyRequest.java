/*
 * Unpaged list request for category items from game/info/hot/classify, with no parameters of its
 * own.
 */
package app.game.category2;

import com.dalbera.lib.bean.game.GameCategoryNewItemBean;

import request.ListRequest;

public class HotClassifyRequest extends ListRequest<GameCategoryNewItemBean> {

    @Override
    public String getPath() {
        return "game/info/hot/classify";
    }
}
