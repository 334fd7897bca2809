/*
 * Home ranking tab of type 3, refreshable and tied to the home ranking ad type; onDataLoaded
 * stamps each game's overall rank before the base class takes the page.
 */
package app.ranking.home;

import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import ad.base.AdType2;
import app.game.CodeBaseFragment;
import game.ranking.RankingView;

public class HomeRankingPresenter extends CodeBaseFragment<RankingView> {

    public static final int TAB_TYPE = 3;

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
    public void onDataLoaded(
        EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> response,
        boolean isRefresh
    ) {
        int size = response.data.list.size();
        for (int i = 0 ; i < size ; i++) {
            GameInfoAndTagBean bean = response.data.list.get(i);
            // Rank is (currentPage - 1) * 10 + position, so page 3, position 4 gives 24; the
            // factor 10 assumes pages of ten items.
            bean.index = (response.data.currentPage - 1) * 10 + i;
        }
        super.onDataLoaded(response, isRefresh);
        if (response.data.list.isEmpty()) {
        }
    }
}
