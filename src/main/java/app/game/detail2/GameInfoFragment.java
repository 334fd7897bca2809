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
     * Sends score as the game id of a TorsanorRequest, with no callback.
     */
    public void sendRating(int score) {
        TorsanorRequest request = new TorsanorRequest();
        request.setGameId(score);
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
     * Sends id through a CancelTorsanorRequest, with no callback.
     */
    public void sendLike(int id) {
        CancelTorsanorRequest request = new CancelTorsanorRequest();
        request.setGameId(id);
        request.execute();
    }
}
