/*
 * Paged list presenter for game modules that first loads the game's categories, then pages items
 * for one category from the hot or latest endpoint. While the category list is empty, onRefresh
 * fetches categories, shows them and calls itself again to reach the base paging refresh. loadPage
 * builds each request from the current type, category and game. restoreState must supply the game,
 * and setCategory must be called before any page loads, since loadPage dereferences both.
 */
package app.game.module.presenter;

import android.os.Bundle;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.game_module.bean.GameModuleCategoryItemBean;
import com.dalbera.lib.game_module.bean.GameModuleItemBean;

import app.game.module.request.GameModuleCategoryRequest;
import app.game.module.request.GameModuleHotRequest;
import app.game.module.request.GameModuleLatestRequest;
import app.game.module.view.GameModuleListView;
import callback.CallbackDispatcher;
import app.network.JsonParser;
import app.ui.page.ListPresenter;

import java.util.ArrayList;
import java.util.List;

public class GameModuleListPresenter extends ListPresenter<GameModuleListView, GameModuleItemBean> {

    public static final int TYPE_HOT = 1;

    public static final int TYPE_LATEST = 2;

    private int type = TYPE_HOT ;

    private GameInfoAndTagBean gameInfo ;

    private List<GameModuleCategoryItemBean> categories = new ArrayList<>();

    private GameModuleCategoryItemBean category ;

    @Override
    public void loadPage(int page) {
        // Only TYPE_HOT selects the hot endpoint; TYPE_LATEST and any other value use the latest
        // one. Both requests get the same page, category and game ID and share the base class's
        // pageCallback.
        if(TYPE_HOT == type) {
            GameModuleHotRequest request = new GameModuleHotRequest();
            request.withPage(page);
            request.setCategoryId(category.id);
            request.setGameId(gameInfo.getGame().id);
            sendRequest(request, pageCallback);
        } else {
            GameModuleLatestRequest request = new GameModuleLatestRequest();
            request.withPage(page);
            request.setCategoryId(category.id);
            request.setGameId(gameInfo.getGame().id);
            sendRequest(request, pageCallback);
        }
    }

    @Override
    public void restoreState(Bundle arguments) {
        super.restoreState(arguments);
        String gameStr = arguments.getString("playmods_data");
        gameInfo = JsonParser.getInstance().fromJson(gameStr, GameInfoAndTagBean.class);
    }

    public GameInfoAndTagBean getGameInfo() {
        return gameInfo;
    }

    @Override
    public void onRefresh() {
        // categories serves as the loaded flag: a failed or empty category fetch leaves it empty,
        // so the next refresh fetches categories again.
        if(categories.isEmpty()) {
            GameModuleCategoryRequest request = new GameModuleCategoryRequest();
            request.setGameId(gameInfo.getGame().id);
            sendRequest(request, new CallbackDispatcher<List<GameModuleCategoryItemBean>>() {
                @Override
                public void onFailure(EntityResponseBean<List<GameModuleCategoryItemBean>> entityResponseBean) {
                    view.onDismiss2();
                }

                @Override
                public void onSuccess(EntityResponseBean<List<GameModuleCategoryItemBean>> bean) {
                    super.onSuccess(bean);
                    if (bean.data == null || bean.data.isEmpty()) {
                        view.onDismiss2();
                        return;
                    }
                    // Appends to the list, which is empty whenever this branch runs, and passes
                    // that same list object to the view.
                    categories.addAll(bean.data);
                    view.showCategories(categories);
                    // Calls itself again, which now takes the paging branch. An empty result
                    // is handled as a failed load above instead.
                    GameModuleListPresenter.this.onRefresh();
                }
            });
        } else {
            super.onRefresh();
        }
    }

    public List<GameModuleCategoryItemBean> getCategories() {
        return categories;
    }

    public void setCategory(GameModuleCategoryItemBean category) {
        // loadPage reads this on every page, so changing it affects the later pages of the current
        // list.
        this.category = category;
    }

    public void setType(int type) {
        this.type = type;
    }

}
