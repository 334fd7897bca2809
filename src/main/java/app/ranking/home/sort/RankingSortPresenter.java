/*
 * Loads one ranking list page by page into pageCallback, choosing the request from the sort item
 * set through setSortItem and the country from the type item set through setTypeItem. Both setters
 * must run before paging, and onDataLoaded numbers each game by its place across pages before the
 * base class handles the page.
 */
package app.ranking.home.sort;

import com.dalbera.android.bean.game.ranking.HomeRankingTypeItemBean;
import com.dalbera.android.bean.game.ranking.HomeRankingTypeSortItemBean;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import ad.base.AdType2;
import app.game.CodeBaseFragment;
import app.game.ranking.GoogleRankingRequest;
import app.game.ranking.PmRankingRequest;
import game.ranking.home.RankingItemView;

public class RankingSortPresenter extends CodeBaseFragment<RankingItemView> {

    public static final int TAB_TYPE = 3;

    private HomeRankingTypeItemBean typeItem;

    private HomeRankingTypeSortItemBean sortItem;

    @Override
    public int getTabType() {
        return TAB_TYPE;
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    @Override
    public AdType2 getAdType() {
        return AdType2.HOME_RANKING;
    }

    @Override
    public void loadPage(int page) {
        // Without a sort item no request is sent and the view is dismissed instead.
        if (sortItem == null) {
            this.view.onDismiss2();
            return;
        }
        // A Google sort item sends its code as rank type plus its tab type; any other sends only
        // the code. Both carry the type item's area code, so typeItem must be non-null here.
        if (this.sortItem.isGoogle()) {
            GoogleRankingRequest request = new GoogleRankingRequest();
            request.setRankType(sortItem.code);
            request.setTabType(sortItem.tabType);
            request.setCountry(this.typeItem.getAreaCode());
            request.withPage(page);
            sendRequest(request, this.pageCallback);
        }
        else {
            PmRankingRequest request = new PmRankingRequest();
            request.setCode(this.sortItem.code);
            request.setCountry(this.typeItem.getAreaCode());
            request.withPage(page);
            sendRequest(request, this.pageCallback);
        }
    }

    @Override
    public void onDataLoaded(
        EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> response,
        boolean isRefresh
    ) {
        int size = response.data.list.size();
        for (int i = 0 ; i < size ; i++) {
            GameInfoAndTagBean bean = response.data.list.get(i);
            // Example with ten per page: page 2, position 0 gives index 10; page 1 starts at 0.
            bean.index = (response.data.currentPage - 1) * 10 + i;
        }
        super.onDataLoaded(response, isRefresh);
        if (response.data.list.isEmpty()) {
        }
    }

    public void setTypeItem(HomeRankingTypeItemBean typeItem) {
        this.typeItem = typeItem;
    }


    public void setSortItem(HomeRankingTypeSortItemBean sortItem) {
        this.sortItem = sortItem;
    }
}
