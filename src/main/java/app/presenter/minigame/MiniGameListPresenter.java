/*
 * Loads pages of mini games for one category code, which is restored from saved state, into a list
 * view.
 */
package app.presenter.minigame;

import android.os.Bundle;

import com.dalbera.android.bean.game.mini.MiniGameBean;

import app.game.mini.CustomAreaMiniGameRequest;
import app.minigame.view.MiniGameListBaseView;
import app.ui.page.ListPresenter;

public class MiniGameListPresenter extends ListPresenter<MiniGameListBaseView, MiniGameBean> {

    /**
     * Empty until restoreState runs, so a page loaded before then is requested with an empty code.
     */
    private String gameCode = "";

    @Override
    public void loadPage(int page) {
        CustomAreaMiniGameRequest request = new CustomAreaMiniGameRequest();
        request.setCode(gameCode);
        request.withPage(page);
        sendRequest(request, pageCallback);
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // getString returns null when the bundle has no "code" entry, and that null is then sent
        // with every later page request.
        gameCode = bundle.getString("code");
    }
}
