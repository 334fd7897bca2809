/*
 * Lists one publisher's games in a chosen order. The publisher id and the order key come from the
 * fragment arguments, and each page request sends both.
 */
package app.game;

import android.os.Bundle;

import app.game.info.GameByPublisherRequest;

public class OrderedGameFragment extends GameBaseFragment {

    private String publisherId = "";
    private String orderBy = "";

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // If the arguments lack these keys, Bundle.getString returns null, which replaces the ""
        // defaults.
        publisherId = arguments.getString("_id");
        orderBy = arguments.getString("order_by");
    }

    @Override
    public void loadPage(int pageIndex) {
        GameByPublisherRequest req = new GameByPublisherRequest();
        req.setPublisherId(publisherId);
        req.setOrderType(orderBy);
        req.withPage(pageIndex);
        sendRequest(req, pageCallback);
    }
}
