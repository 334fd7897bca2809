/*
 * Pages through the games of one publisher as GameInfoAndTagBean items. The publisher id and the
 * order type go into the params exactly as given.
 */
package app.game.info;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import request.PagedRequest;

public class GameByPublisherRequest extends PagedRequest<GameInfoAndTagBean> {
    
    public GameByPublisherRequest() {
        super();
    }

    @Override
    public String getPath() {
        return "game/info/getGameByPublisher";
    }

    public void setOrderType(String orderType) {
        params.orderType = orderType;
    }

    public void setPublisherId(String publisherId) {
        params.publisherId = publisherId;
    }
}
