/*
 * On refresh, fetches the mini games under the fixed "Top Games" code and shows them in the view.
 * Separately, it sends a game-open request for a given key. The refresh callback shows the list
 * only when the response has one, so an empty or failed result makes no view call here.
 */
package app.presenter.minigame;

import com.dalbera.android.bean.game.mini.MiniGameBean;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;

import app.game.mini.CustomAreaMiniGameRequest;
import app.game.mini.MiniGameOpenRequest;
import app.minigame.view.MiniGameView;
import app.ui.page.BasePresenter;
import app.ui.page.PageUtils;
import app.ui.page.FragmentPager;
import callback.CallbackDispatcher;

public class TopGamesPresenter extends FragmentPager<MiniGameView> {

    public void searchGames(String key) {
        // The key is set as the game id and the request runs with no callback attached, so nothing
        // here reacts to its result.
        MiniGameOpenRequest request = new MiniGameOpenRequest();
        request.setGameId(key);
        request.execute();
    }

    @Override
    public void onRefresh() {
        CustomAreaMiniGameRequest request = new CustomAreaMiniGameRequest();
        request.setCode("Top Games");
        request.withCallback(new CallbackDispatcher<ArrayDataBean<MiniGameBean>>() {
            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<MiniGameBean>> data) {
                // Only defers to the dispatcher's default handling; the view is not told of the
                // failure here.
                super.onFailure(data);
            }

            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<MiniGameBean>> data) {
                super.onSuccess(data);
                // hasList guards the dereference of data.data.list, so a response without a list
                // makes no view call.
                if(PageUtils.hasList(data)) {
                    view.showMiniGameList(data.data.list);
                }
            }
        });
        request.execute();
    }
}
