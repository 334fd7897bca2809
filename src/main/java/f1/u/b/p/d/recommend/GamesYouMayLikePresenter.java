/*
 * Loads one page of recommended games from the games-you-may-likes area and reports the GAME_DOWN
 * ad type.
 */
package f1.u.b.p.d.recommend;

import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import ad.base.AdType2;
import callback.CallbackDispatcher;
import app.request.api.GameInfoAreaRequest;
import app.ui.page.ListPresenter;
import app.ui.page.PageUtils;
import game.recommend.RecommendView;

public class GamesYouMayLikePresenter extends ListPresenter<RecommendView, GameInfoAndTagBean> {

    @Override
    public AdType2 getAdType() {
        return AdType2.GAME_DOWN;
    }

    @Override
    public void onRefresh() {
        // Paging is reset first, and this refresh only ever requests page 1.
        this.resetPaging();
        GameInfoAreaRequest request = new GameInfoAreaRequest();
        request.setCode("games-you-may-likes");
        request.withPage(1);
        // A failed request or a response without a list hides the whole recommendation section
        // instead of reaching pageCallback; only a non-empty list is passed on.
        sendRequest(request, new CallbackDispatcher<ArrayDataBean<GameInfoAndTagBean>>() {
            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> bean) {
                view.hideRecommend();
            }

            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> bean) {
                if (PageUtils.hasList(bean)) {
                    pageCallback.onSuccess(bean);
                } else {
                    view.hideRecommend();
                }
            }
        });
    }

}
