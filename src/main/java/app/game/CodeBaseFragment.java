/*
 * Lists games for one area code, one page per request.
 */
package app.game;

import android.os.Bundle;

import game.info.GameInfoView;
import app.request.api.GameInfoAreaRequest;

public class CodeBaseFragment<IModel extends GameInfoView> extends GameBaseFragment<IModel> {

    /**
     * Stays null until restoreState runs, so a loadPage call before that sends a null code.
     */
    public String code = null;

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // The code comes from the fragment arguments, not from the restored bundle.
        code = arguments.getString("code");
    }

    @Override
    public void loadPage(int pageIndex) {
        GameInfoAreaRequest req = new GameInfoAreaRequest();
        req.setCode(code);
        req.withPage(pageIndex);
        sendRequest(req, pageCallback);
    }
}
