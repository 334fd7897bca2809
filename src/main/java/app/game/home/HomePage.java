/*
 * Loads the home screen in one composite call of five sub-requests: icon-button ads, propaganda
 * orders, banner ads, the first page of the game index and the ad index. The sub-requests are
 * public fields, created once per page object. onBeforeExecute sets their positions and page and
 * queues them in that order. onItemResult then stores each response in the HomeDataBean field that
 * matches the request that sent it.
 */
package app.game.home;

import com.dalbera.android.bean.data.HomeDataBean;
import com.dalbera.lib.bean.EntityResponseBean;

import app.ad.request.AdBannerRequest;
import app.ad.request.AdIconRequest;
import app.ad.request.AdIndexRequest;
import app.game.info.GameIndexRequest;
import app.game.payrank.PropagandaOrderRequest;
import request.ApiRequest;
import request.CompositeRequest;

public class HomePage extends CompositeRequest<HomeDataBean> {
    public AdIconRequest iconButtonRequest = new AdIconRequest();

    public PropagandaOrderRequest orderPropagandaRequest = new PropagandaOrderRequest();

    public AdBannerRequest bannerRequest = new AdBannerRequest();

    public GameIndexRequest gameInfoRequest = new GameIndexRequest();

    public AdIndexRequest adIndexRequest = new AdIndexRequest();

    @Override
    public void onBeforeExecute() {
        iconButtonRequest.setPosition("home-icon-btn");
        requests.add(iconButtonRequest);
        // The propaganda order list is queued without any parameters.
        requests.add(orderPropagandaRequest);
        bannerRequest.setPosition("home-banner");
        requests.add(bannerRequest);
        gameInfoRequest.withPage(1);
        requests.add(gameInfoRequest);
        // The ad index request is queued as is, with no position set.
        requests.add(adIndexRequest);
    }

    @Override
    public void onItemResult(EntityResponseBean<HomeDataBean> content, ApiRequest request, EntityResponseBean result, int index) {
        // Results are matched by request identity through equals, not by the index argument.
        if (request.equals(iconButtonRequest)) {
            content.data.btnList = result;
        } else if (request.equals(orderPropagandaRequest)) {
            content.data.orderPropagandaList = result;
        } else if (request.equals(bannerRequest)) {
            content.data.adList = result;
        } else if (request.equals(gameInfoRequest)) {
            content.data.gameInfoList = result;
        } else if (request.equals(adIndexRequest)) {
            content.data.adIndex = result;
        }
    }

    @Override
    public void onItemMainThread(EntityResponseBean<HomeDataBean> content, ApiRequest request, EntityResponseBean result, int index) {

    }
}
