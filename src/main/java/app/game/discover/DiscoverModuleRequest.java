/*
 * Paged request to game/info/module returning discover item beans, with no parameters set by this
 * class.
 */
package app.game.discover;

import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;

import request.PagedRequest;

public class DiscoverModuleRequest extends PagedRequest<GameDiscoverItemBean> {

    @Override
    public String getPath() {
        return "game/info/module";
    }

}
