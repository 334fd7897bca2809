/*
 * Receives the mods recommendation callback and responds by opening the mods detail screen for the
 * game given at construction, using the application instance as context.
 */
package app.callback5;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import settings.fragment.mods.RequestModsDetailFragment;
import app.ipc.ModsRecommendListener;

public class GameDetailAction extends ModsRecommendListener.Stub {

    private GameInfoAndTagBean gameInfo;

    public GameDetailAction(GameInfoAndTagBean gameInfo) {
        this.gameInfo = gameInfo;
    }

    @Override
    public void onRecommendResult() {
        RequestModsDetailFragment.launchWithGame(LibApplication.instance, gameInfo);
    }

}
