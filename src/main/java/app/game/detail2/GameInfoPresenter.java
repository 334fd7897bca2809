/*
 * Pages a list for one game. restoreState rebuilds the game bean from the JSON string under
 * "playmods_data", and loadPage sends that game's id as text with the page number.
 */
package app.game.detail2;

import android.os.Bundle;

import app.game.info2.GameToolRequest;
import game.detail.GameTagView;
import app.network.JsonParser;
import app.ui.page.ListPresenter;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

public class GameInfoPresenter extends ListPresenter<GameTagView, GameInfoAndTagBean> {
    private GameInfoAndTagBean gameInfo;


    @Override
    public void loadPage(int page) {
        GameToolRequest request = new GameToolRequest();
        // Needs restoreState to have run first; gameInfo is null until then.
        request.setGameId(String.valueOf(this.gameInfo.getGame().id));
        request.withPage(page);
        sendRequest(request, this.pageCallback);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        String gameBeanStr = savedInstanceState.getString("playmods_data");
        // Reads from the savedInstanceState parameter, not from an arguments field.
        this.gameInfo = (GameInfoAndTagBean) JsonParser.getInstance().fromJson(gameBeanStr, GameInfoAndTagBean.class);
    }
}
