/*
 * Loads the games for the "games-you-may-likes" area on each refresh and passes the list to the
 * view. The request always asks for page 1 and never loads further pages.
 */
package app.ui.search;

import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import callback.CallbackDispatcher;
import app.request.api.GameInfoAreaRequest;
import app.ui.page.BasePresenter;
import game.search.SearchHotView;

public class GameRecommendFragment extends BasePresenter<SearchHotView> {

    @Override
    public void onRefresh() {
        super.onRefresh();
        GameInfoAreaRequest request = new GameInfoAreaRequest();
        request.setCode("games-you-may-likes");
        request.withPage(1);
        sendRequest(request, new CallbackDispatcher<ArrayDataBean<GameInfoAndTagBean>>() {
            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> response) {
                // onFailure passes null to the view. onSuccess shows response.data.list, so
                // response.data must not be null there.
                view.showSearchGames(null);

            }

            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> response) {
                view.showSearchGames(response.data.list);
            }
        });
    }

}
