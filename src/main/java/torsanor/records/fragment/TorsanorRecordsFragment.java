/*
 * Pages through the records list sorted by a saved order index, and sends records, delete and
 * cancel requests for a game id.
 */
package torsanor.records.fragment;

import android.os.Bundle;

import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import app.torsanor.request.TorsanorListRequest;
import app.torsanor.request.CancelTorsanorRequest;
import app.torsanor.request.TorsanorRequest;
import app.torsanor.request.DeleteTorsanorRequest;
import app.ui.page.ListPresenter;
import torsanor.records.view.TorsanorRecordsView;

public class TorsanorRecordsFragment extends ListPresenter<TorsanorRecordsView,TorsanorGameItem> {

    /**
     * Order value sent with every list request, restored from the "index" key.
     */
    public int pageIndex;

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // When the "index" key is missing, the order defaults to 1.
        pageIndex = savedInstanceState.getInt("index",1);
    }

    @Override
    public void loadPage(int page) {
        TorsanorListRequest request = new TorsanorListRequest();
        // Every page uses the same order, so the pages of one list stay in one sort.
        request.setOrder(pageIndex);
        request.withPage(page);
        sendRequest(request, pageCallback);
    }

    public void torsanor(int gameId){
        TorsanorRequest request = new TorsanorRequest();
        request.setGameId(gameId);
        // The records, delete and cancel requests all run without a callback, so the list is not
        // refreshed here.
        request.execute();
    }

    public void deleteTorsanor(int gameId){
        DeleteTorsanorRequest request = new DeleteTorsanorRequest();
        request.setGameId(gameId);
        request.execute();
    }

    public void cancelTorsanor(int gameId){
        CancelTorsanorRequest request = new CancelTorsanorRequest();
        request.setGameId(gameId);
        request.execute();
    }
}
