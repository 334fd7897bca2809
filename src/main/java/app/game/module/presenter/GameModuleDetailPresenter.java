/*
 * Presenter for a single game-module detail page: restoreState reads the module ID and a
 * JSON-encoded game out of the arguments, and onRefresh fetches the module by that ID and hands
 * the result to the view. restoreState must run before onRefresh, because the request uses the
 * moduleId it sets.
 */
package app.game.module.presenter;

import android.os.Bundle;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.game_module.bean.GameModuleDetailBean;

import callback.CallbackDispatcher;
import app.network.JsonParser;
import app.ui.page.BasePresenter;
import app.game.module.request.GameModuleDetailRequest;
import app.game.module.view.GameModuleDetailView;

public class GameModuleDetailPresenter extends BasePresenter<GameModuleDetailView> {

    private String moduleId ;

    private GameInfoAndTagBean gameInfo ;

    @Override
    public void restoreState(Bundle arguments) {
        super.restoreState(arguments);
        moduleId = arguments.getString("_id");
        String gameStr = arguments.getString("playmods_data");
        // The game comes as a JSON string under playmods_data and is parsed into a
        // GameInfoAndTagBean, which getGameInfo returns unchanged.
        gameInfo = JsonParser.getInstance().fromJson(gameStr, GameInfoAndTagBean.class);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        GameModuleDetailRequest request = new GameModuleDetailRequest();
        request.setId(moduleId);
        sendRequest(request, new CallbackDispatcher<GameModuleDetailBean>() {
            @Override
            public void onFailure(EntityResponseBean<GameModuleDetailBean> entityResponseBean) {
                view.onDismiss2();
            }

            @Override
            public void onSuccess(EntityResponseBean<GameModuleDetailBean> bean) {
                view.showDetail(bean.data);
            }
        });
    }

    public GameInfoAndTagBean getGameInfo() {
        return gameInfo;
    }


}
