/*
 * Pages through a game's version update logs. restoreState takes the game id from the "_id"
 * argument, and each loadPage sends it with the page number, passing results straight to the base
 * pageCallback.
 */
package app.game.detail2;

import android.os.Bundle;

import com.dalbera.lib.bean.game.VersionInfo;

import app.game.info2.GameUpdateLogsRequest;
import app.ui.page.ListPresenter;
import game.detail.VersionView;

public class GameVersionListFragment extends ListPresenter<VersionView, VersionInfo> {

    public String gameId;

    @Override
    public void loadPage(int nextPage) {
        GameUpdateLogsRequest request = new GameUpdateLogsRequest();
        request.setGameId(gameId);
        request.withPage(nextPage);
        sendRequest(request,pageCallback);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        gameId = arguments.getString("_id");
    }
}
