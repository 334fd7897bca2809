/*
 * On each refresh, requests the hot search keywords for the view and, without waiting for that
 * result, starts GameInfoCache loading its game list. GameFilterFragment shows that cached game
 * list when a search's first page is empty.
 */
package app.ui.search;

import com.dalbera.android.bean.game.search.GameSearchHotKeywordBean;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;

import callback.CallbackDispatcher;
import app.game.cache.GameInfoCache;
import app.game.search.HotKeywordListRequest;
import app.ui.page.BasePresenter;
import game.search.SearchHotTagsView;

public class GameSearchHotKeywordFragment extends BasePresenter<SearchHotTagsView> {

    @Override
    public void onRefresh() {
        super.onRefresh();
        sendRequest(new HotKeywordListRequest(), new CallbackDispatcher<ArrayDataBean<GameSearchHotKeywordBean>>() {
            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<GameSearchHotKeywordBean>> response) {
                // onFailure shows the load-failure state. onSuccess runs the base handling first
                // and then shows response.data.list.
                view.onDismiss2();
            }

            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<GameSearchHotKeywordBean>> response) {
                super.onSuccess(response);
                // response.data must be non-null.
                view.showHotKeywords(response.data.list);
            }
        });
        // 同时加载游戏列表
        GameInfoCache.getInstance().loadGameList();
    }
}
