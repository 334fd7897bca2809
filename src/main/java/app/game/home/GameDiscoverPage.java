/*
 * Loads the discover screen with three sub-requests: icon-button ads, banner ads and the first
 * page of discover modules. onBeforeExecute configures the sub-requests and queues them in that
 * order. onItemResult copies each response into the GameDiscoverDataBean field that matches the
 * request instance it came from.
 */
package app.game.home;

import com.dalbera.android.bean.data.GameDiscoverDataBean;
import com.dalbera.lib.bean.EntityResponseBean;

import app.ad.request.AdBannerRequest;
import app.ad.request.AdIconRequest;
import app.game.discover.DiscoverModuleRequest;
import request.ApiRequest;
import request.CompositeRequest;

public class GameDiscoverPage extends CompositeRequest<GameDiscoverDataBean> {
    public AdIconRequest iconButtonRequest = new AdIconRequest();

    public AdBannerRequest bannerRequest = new AdBannerRequest();

    public DiscoverModuleRequest gameInfoRequest = new DiscoverModuleRequest();

    @Override
    public void onBeforeExecute() {
        // Both ad requests share their request types with the home page and differ only by these
        // position keys.
        iconButtonRequest.setPosition("discover-icon-btn");
        requests.add(iconButtonRequest);
        bannerRequest.setPosition("discover-banner");
        requests.add(bannerRequest);
        // Only the first page of modules is part of this composite load.
        gameInfoRequest.withPage(1);
        requests.add(gameInfoRequest);
    }

    @Override
    public void onItemResult(EntityResponseBean<GameDiscoverDataBean> content, ApiRequest request, EntityResponseBean result, int index) {
        if (request.equals(iconButtonRequest)) {
            content.data.btnList = result;
        } else if (request.equals(bannerRequest)) {
            content.data.adList = result;
        } else if (request.equals(gameInfoRequest)) {
            content.data.gameInfoList = result;
        }
    }

    @Override
    public void onItemMainThread(EntityResponseBean<GameDiscoverDataBean> content, ApiRequest request, EntityResponseBean result, int index) {

    }
}
