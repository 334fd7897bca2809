/*
 * List presenter for game recommendations, with GAME_DOWN as its ad type. restoreState reads
 * package_name from the arguments, and initData resets paging and sends a single page-1 request
 * for the "games-you-may-likes" area code. Successful replies go to the pageCallback inherited
 * from ListPresenter; failed or unsuccessful replies show the view's empty state.
 */
package app.xapk.presenter;

import android.os.Bundle;

import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import ad.base.AdType2;
import app.request.api.GameInfoAreaRequest;
import callback.CallbackDispatcher;
import app.ui.page.ListPresenter;
import app.ui.page.PageUtils;
import app.xapk.view.GameRecommendView;

public class GameRecommendPresenter extends ListPresenter<GameRecommendView, GameInfoAndTagBean> {

    /**
     * Read from the "package_name" argument; it is only exposed through getPackageName and is not
     * sent with the request.
     */
    private String packageName;

    @Override
    public AdType2 getAdType() {
        return AdType2.GAME_DOWN;
    }

    @Override
    public void restoreState(Bundle arguments) {
        super.restoreState(arguments);
        packageName = arguments.getString("package_name");
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public void initData() {
        // Paging is reset before the request, which always asks for page 1.
        resetPaging();
        GameInfoAreaRequest request = new GameInfoAreaRequest();
        request.setCode("games-you-may-likes");
        request.withPage(1);
        sendRequest(
                request,
                new CallbackDispatcher<ArrayDataBean<GameInfoAndTagBean>>() {
                    @Override
                    public void onFailure(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> response) {
                        // A failed response shows the empty state; its data is not put in the
                        // list.
                        view.showEmpty();
                    }

                    @Override
                    public void onSuccess(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> response) {
                        // The reply goes to pageCallback only when PageUtils reports success;
                        // otherwise the empty state is shown.
                        if (PageUtils.isSuccess(response)) {
                            pageCallback.onSuccess(response);
                        } else {
                            view.showEmpty();
                        }
                    }
                }
        );

    }
}
