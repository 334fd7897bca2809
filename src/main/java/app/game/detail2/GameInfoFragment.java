package app.game.detail2;

import android.os.Bundle;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.torsanor.request.TorsanorRequest;
import app.torsanor.request.CancelTorsanorRequest;
import app.game.info2.GameEditionRequest;
import app.network.JsonParser;
import app.ui.page.ListPresenter;
import game.detail.GameInfoTagView;

/**
 * 游戏信息P
 */
public class GameInfoFragment extends ListPresenter<GameInfoTagView, GameInfoAndTagBean> {

    private GameInfoAndTagBean gameInfo;

    @Override
    public void loadPage(int nextPage) {
        GameEditionRequest request = new GameEditionRequest();
        request.setGameId(String.valueOf(gameInfo.getGame().id));
        request.withPage(nextPage);
        sendRequest(request, pageCallback);
    }

    /**
     * Pre-registers the game through a TorsanorRequest, with no callback.
     */
    public void requestTorsanor(int gameId) {
        TorsanorRequest request = new TorsanorRequest();
        request.setGameId(gameId);
        request.execute();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // The game is parsed from the "playmods_data" JSON string in savedInstanceState; loadPage
        // reads its id, so restoreState must run first.
        String data = savedInstanceState.getString("playmods_data");
        gameInfo = JsonParser.getInstance().parse(data, GameInfoAndTagBean.class);
    }

    /**
     * Cancels the game's pre-register through a CancelTorsanorRequest, with no callback.
     */
    public void cancelTorsanor(int gameId) {
        CancelTorsanorRequest request = new CancelTorsanorRequest();
        request.setGameId(gameId);
        request.execute();
    }
}
