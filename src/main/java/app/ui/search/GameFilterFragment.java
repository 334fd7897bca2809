/*
 * Runs a game search for a keyword, optionally narrowed by tab and sort, and shows cached games
 * when the first page is empty. restoreState reads the tab id, the filter code, sort types parsed
 * from JSON, and the keyword. onResume passes the sort types to the view. loadPage builds a
 * GameSearchRequest from the keyword, the tab when it is set, and the selected sort's id with
 * filterType when a sort is chosen. An empty first page shows GameInfoCache's games in
 * recommendItem. An empty later page or a failed load calls view.onDiscoverEmpty.
 */
package app.ui.search;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalbera.android.bean.game.category.GameSortTypeBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import ad.base.AdType2;
import app.game.GameBaseFragment;
import app.game.cache.GameInfoCache;
import app.game.search.GameSearchRequest;
import app.network.JsonParser;
import game.search.SearchResultView;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏搜索结果筛选列表
 */
public class GameFilterFragment extends GameBaseFragment<SearchResultView> {

    /**
     * Returned by getColumnCount.
     */
    private static final int COLUMN_COUNT = 3;

    private String tabId;

    private String filterType;

    private List<GameSortTypeBean> sortTypes;

    private GameSortTypeBean selectedSort;

    private String keyword;

    /**
     * 游戏推荐
     */
    private GameDiscoverItemBean recommendItem = GameDiscoverItemBean.buildRecommend();

    @Override
    public void loadPage(int page) {
        GameSearchRequest request = new GameSearchRequest();
        request.setName(keyword);
        if (!TextUtils.isEmpty(tabId)) {
            request.setTabType(tabId);
        }
        // With no sort chosen, neither a filter value nor a filter code is sent, so filterType
        // alone has no effect.
        if (this.selectedSort != null) {
            request.setFilterValue(this.selectedSort.id);
            request.setFilterCode(this.filterType);
        }
        request.withPage(page);
        sendRequest(request, pageCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null sortTypes is replaced with an empty list, so the view never receives null.
        if (sortTypes == null) {
            sortTypes = new ArrayList<>();
        }
        this.view.showSortTypes(sortTypes);
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        tabId = bundle.getString("tab_id");
        filterType = bundle.getString("filter_type");
        String json = bundle.getString("playmods_data");
        sortTypes = JsonParser.getInstance().fromJson(json, GameSortTypeBean.class);
        keyword = bundle.getString("content");
    }

    @Override
    public AdType2 getAdType() {
        return AdType2.SEARCH_NATIVE;
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> response, boolean isCache) {
        super.onDataLoaded(response, isCache);
        // response.data.list must be non-null. Example: no hits on page 1 shows the cached games,
        // while no hits on page 3 calls onDiscoverEmpty.
        if (response.data.list.isEmpty()) {
            if (this.currentPage == 1) {
                // 显示缓存数据
                showCachedRecommend();
            } else {
                this.view.onDiscoverEmpty();
            }
        }
    }

    public boolean isCurrentKeyword(String keyword) {
        // A null or empty argument counts as a match. Otherwise the comparison is case-sensitive,
        // so "Mod" does not match a stored "mod".
        return TextUtils.isEmpty(keyword) || keyword.equals(this.keyword);
    }

    public GameDiscoverItemBean getRecommendItem() {
        return recommendItem;
    }

    private void showCachedRecommend() {
        List<GameInfoAndTagBean> gameList = GameInfoCache.getInstance().getGameList();
        // If the cache is null or empty, nothing is added and the empty page stays as it is.
        if (gameList != null && !gameList.isEmpty()) {
            recommendItem.gameInfoAndTagBeanList = gameList;
            view.showDiscoverItem(recommendItem);
        }
    }

    @Override
    public int getColumnCount() {
        return COLUMN_COUNT;
    }

    @Override
    public void onRefresh() {
        // An empty keyword clears the view without sending a request. Otherwise the discover
        // section is emptied and paging is reset before the base refresh runs.
        if (TextUtils.isEmpty(this.keyword)) {
            this.view.onClear();
            return;
        }
        this.view.onDiscoverEmpty();
        resetPaging();
        super.onRefresh();
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        this.resetPaging();
    }

    public void setSelectedSort(GameSortTypeBean sort) {
        // Used by the next loadPage. Paging is not reset here.
        this.selectedSort = sort;
    }

    @Override
    public void onDataFailed(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> response) {
        // The discover section is emptied before the base failure handling runs.
        this.view.onDiscoverEmpty();
        super.onDataFailed(response);
    }

}
