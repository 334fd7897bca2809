/*
 * Pages a list for the game whose id restoreState reads from the "_id" argument. Each loadPage
 * sends a SameCategoryRequest for that id and page through pageCallback.
 */
package app.game.detail2;

import android.os.Bundle;

import app.game.info2.SameCategoryRequest;
import app.game.GameBaseFragment;

public class GameCommentPresenter extends GameBaseFragment {
    public String gameId;

    @Override
    public void loadPage(int page) {
        SameCategoryRequest request = new SameCategoryRequest();
        request.setGameId(this.gameId);
        request.withPage(page);
        sendRequest(request, this.pageCallback);
    }

    @Override
    public void restoreState(Bundle arguments) {
        super.restoreState(arguments);
        this.gameId = this.arguments.getString("_id");
    }
}
