/*
 * Lists followed games page by page and lets the user unfollow one. loadPage hands
 * MyFollowGamesRequest results to the inherited pageCallback. cancelFollow posts to a fixed path.
 * On success it shows a toast and removes the game from the view without reloading the list.
 */
package app.game.collect;

import com.dalbera.lib.R;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.game.GameBaseFragment;
import app.game.info2.DynamicPathRequest;
import app.net.user.MyFollowGamesRequest;
import app.topic.view.TopicCompilationView;
import app.util.ToastUtils;
import callback.CallbackDispatcher;
import request.PagedRequest;

public class GameFollowPresenter extends GameBaseFragment<TopicCompilationView> {
    @Override
    public void loadPage(int page) {
        PagedRequest<GameInfoAndTagBean> request = new MyFollowGamesRequest();
        request.withPage(page);
        sendRequest(request, pageCallback);
    }

    /**
     * gameId is final so the success callback can capture it for removeGame.
     */
    public void cancelFollow(final String gameId) {
        DynamicPathRequest request = new DynamicPathRequest();
        request.setPath("game/info/cancelFollow");
        request.setGameId(gameId);
        request.withContext(activity);
        request.withCallback(new CallbackDispatcher<String>() {
            @Override
            public void onFailure(EntityResponseBean<String> responseBean) {
                super.onFailure(responseBean);
            }

            @Override
            public void onSuccess(EntityResponseBean<String> responseBean) {
                super.onSuccess(responseBean);
                ToastUtils toastUtils = ToastUtils.getInstance();
                toastUtils.showLongToastRes(R.string.playmods_toast_game_detail_collect_cancel);
                // Removes the entry locally. A failure leaves the list untouched and runs only the
                // dispatcher's default handling.
                view.removeGame(gameId);
            }
        });
        request.execute();
    }

    @Override
    public boolean shouldPreload() {
        return false;
    }
}
