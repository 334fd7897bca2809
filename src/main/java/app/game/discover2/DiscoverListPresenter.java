/*
 * Feeds the discover list. onRefresh loads the first screen with GameDiscoverPage, sending its
 * icons and pager ads to the view and its module list to pageCallback; loadPage fetches later
 * pages with DiscoverModuleRequest. onDataLoaded removes modules that carry no content before
 * passing the response to the base class.
 */
package app.game.discover2;

import app.game.discover.DiscoverModuleRequest;
import app.game.home.GameDiscoverPage;
import game.discover.DiscoverItemView;
import callback.CallbackDispatcher;
import request.PagedRequest;
import app.ui.page.ListPresenter;
import com.dalbera.android.bean.data.GameDiscoverDataBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;

public class DiscoverListPresenter extends ListPresenter<DiscoverItemView, GameDiscoverItemBean> {
    public static final int ITEM_TYPE_ONE = 1000;
    public static final int ITEM_TYPE_THREE = 1002;
    public static final int ITEM_TYPE_TWO = 1001;

    @Override
    public void loadPage(int page) {
        PagedRequest<GameDiscoverItemBean> request = new DiscoverModuleRequest();
        request.withPage(page);
        sendRequest(request, this.pageCallback);
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<GameDiscoverItemBean>> response, boolean isDropRefresh) {
        // Walks from the last index down, so a removal never shifts an index still to be visited;
        // an empty list gives -1 and goes straight to the base call. Example: [A with all five
        // lists empty, B with games] checks B at 1 and keeps it, then removes A at 0, leaving [B].
        int size = response.data.list.size() - 1;
        while (true) {
            if (size >= 0) {
                GameDiscoverItemBean itemBean = response.data.list.get(size);
                // A module is removed only when its game, compilation, overall ranking, month
                // ranking and torsanor lists are all null or empty.
                if ((itemBean.gameItemList == null || itemBean.gameItemList.isEmpty()) && ((itemBean.compilationsList == null || itemBean.compilationsList.isEmpty()) && ((itemBean.overallRankingList == null || itemBean.overallRankingList.isEmpty()) && (itemBean.monthRankingList == null || itemBean.monthRankingList.isEmpty())))) {
                    if (itemBean.torsanorGameList == null || itemBean.torsanorGameList.isEmpty()) {
                        // Changes response.data.list in place, so the base class receives the
                        // pruned list.
                        response.data.list.remove(size);
                        size--;
                    } else {
                        size--;
                    }
                } else {
                    size--;
                }
            } else {
                super.onDataLoaded(response, isDropRefresh);
                return;
            }
        }
    }

    @Override
    public void onRefresh() {
        this.sendRequest(new GameDiscoverPage(), new CallbackDispatcher<GameDiscoverDataBean>() {
            @Override
            public void onFailure(EntityResponseBean<GameDiscoverDataBean> response) {
                // Drops the failure response and gives the page callback a freshly built one
                // instead.
                DiscoverListPresenter.this.pageCallback.onFailure((new EntityResponseBean.Builder()).build());
            }

            @Override
            public void onSuccess(EntityResponseBean<GameDiscoverDataBean> response) {
                // Icons and pager ads go to the view before the module list reaches pageCallback.
                DiscoverListPresenter.this.view.onDiscoverIconsLoaded(response.data.btnList);
                DiscoverListPresenter.this.view.onDiscoverPagerAdsLoaded(response.data.adList);
                DiscoverListPresenter.this.pageCallback.onSuccess(response.data.gameInfoList);
            }
        });
    }
}
