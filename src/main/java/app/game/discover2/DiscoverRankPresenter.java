/*
 * Builds the ranking list from one request. onRefresh runs the base refresh, then executes
 * RankingListRequest and turns its reply into at most two entries, one for the pm lists and one
 * for the google lists, handed to pageCallback.
 */
package app.game.discover2;

import app.game.ranking.RankingListRequest;
import game.discover.DiscoverRankView;
import callback.CallbackDispatcher;
import request.ApiRequest;
import app.ui.page.ListPresenter;
import app.ui.page.PageUtils;
import com.dalbera.android.bean.game.discover.GameDiscoverRankBean;
import com.dalbera.lib.bean.EntityResponseBean;

import java.util.ArrayList;
import java.util.List;

public class DiscoverRankPresenter extends ListPresenter<DiscoverRankView, GameDiscoverRankBean> {

    @Override
    public void onRefresh() {
        super.onRefresh();
        ApiRequest<GameDiscoverRankBean> request = new RankingListRequest();
        request.withCallback((new CallbackDispatcher<GameDiscoverRankBean>() {
            @Override
            public void onFailure(EntityResponseBean<GameDiscoverRankBean> response) {
                super.onFailure(response);
                // Drops the failure details; pageCallback gets an empty built response.
                DiscoverRankPresenter.this.pageCallback.onFailure((new EntityResponseBean.Builder()).build());
            }

            @Override
            public void onSuccess(EntityResponseBean<GameDiscoverRankBean> response) {
                super.onSuccess(response);
                List list = new ArrayList<>();
                // A group is added when either of its two lists is non-empty, with pm before
                // google. Example: only pm apps present gives one pm entry, and all four lists
                // empty gives an empty list.
                if (PageUtils.isNotEmptyList(response.data.pmGameList) || PageUtils.isNotEmptyList(response.data.pmAppList)) {
                    list.add(GameDiscoverRankBean.buildPmBean(response.data.pmGameList, response.data.pmAppList));
                }

                if (PageUtils.isNotEmptyList(response.data.googleGameList) || PageUtils.isNotEmptyList(response.data.googleAppList)) {
                    list.add(GameDiscoverRankBean.buildGoogleBean(response.data.googleGameList, response.data.googleAppList));
                }

                DiscoverRankPresenter.this.pageCallback.onSuccess((new EntityResponseBean.Builder()).setList(list).build());
            }
        }));
        request.execute();
    }
}
