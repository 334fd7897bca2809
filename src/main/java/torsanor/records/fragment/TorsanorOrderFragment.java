/*
 * Presents the user's own list of records one page at a time, and sends delete and cancel requests
 * for a game id.
 */
package torsanor.records.fragment;

import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import app.torsanor.request.CancelTorsanorRequest;
import app.torsanor.request.DeleteTorsanorRequest;
import app.torsanor.request.MyTorsanorListRequest;
import app.ui.page.ListPresenter;
import torsanor.records.view.TorsanorRecordsListView;
import request.PagedRequest;

public class TorsanorOrderFragment extends ListPresenter<TorsanorRecordsListView, TorsanorGameItem> {


    @Override
    public void loadPage(int page) {
        // Each page gets a new request, and its results go to ListPresenter's pageCallback.
        PagedRequest<TorsanorGameItem> request = new MyTorsanorListRequest();
        request.withPage(page);
        sendRequest(request, pageCallback);
    }

    public void deleteTorsanor(int gameId) {
        DeleteTorsanorRequest request = new DeleteTorsanorRequest();
        request.setGameId(gameId);
        // No callback is attached, so nothing here updates the list after the request.
        request.execute();
    }

    public void cancelTorsanor(int gameId) {
        CancelTorsanorRequest request = new CancelTorsanorRequest();
        request.setGameId(gameId);
        // Like delete, this runs without a callback.
        request.execute();
    }

}
