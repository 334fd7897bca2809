/*
 * List request for other games of a developer; the developer id is appended to the path rather
 * than sent as a parameter.
 */
package app.game.info2;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import request.ListRequest;

public class GameDeveloperOtherRequest extends ListRequest<GameInfoAndTagBean> {
    private String developerId;

    public void setDeveloperId(String developerId) {
        this.developerId = developerId;
    }

    @Override
    public String getPath() {
        // Without an earlier setDeveloperId call the path ends in "null".
        return "game/info/developer/other/" + developerId;
    }

    @Override
    public void deliverError(int errorCode, String message) {
        super.deliverError(errorCode, message);
    }
}
