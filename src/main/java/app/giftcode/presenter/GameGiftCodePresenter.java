/*
 * Pages through one game's gift codes. restoreState parses the game from JSON in the bundle, and
 * each loadPage sends a gift-list request for that game's id, answered through the shared page
 * callback.
 */
package app.giftcode.presenter;

import android.os.Bundle;

import com.dalbera.android.bean.giftcode.GiftCodeBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.game.info2.GiftListRequest;
import app.giftcode.view.GiftCodeView;
import app.network.JsonParser;
import app.ui.page.ListPresenter;

public class GameGiftCodePresenter extends ListPresenter<GiftCodeView, GiftCodeBean> {

    private GameInfoAndTagBean gameInfo;

    @Override
    public void loadPage(int page) {
        // Requires restoreState to have run first, because gameInfo is only set there.
        GiftListRequest request = new GiftListRequest();
        request.setGameId(String.valueOf(gameInfo.getGame().id));
        request.withPage(page);
        sendRequest(request, this.pageCallback);
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        String jsonString = bundle.getString("playmods_data");
        // A missing "playmods_data" entry makes getString return null, and what that parses to is
        // up to JsonParser.
        gameInfo = JsonParser.getInstance().fromJson(jsonString, GameInfoAndTagBean.class);
    }

}
