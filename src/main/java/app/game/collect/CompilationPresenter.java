/*
 * Requests pages of CompilationsItem through CollectionsRequest for a CompilationListView.
 * ListPresenter's inherited pageCallback keeps the paging state and delivers the results.
 */
package app.game.collect;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import app.net.user.CollectionsRequest;
import app.topic.view.CompilationListView;
import app.ui.page.ListPresenter;
import request.PagedRequest;

public class CompilationPresenter extends ListPresenter<CompilationListView, CompilationsItem> {
    @Override
    public void loadPage(int page) {
        PagedRequest<CompilationsItem> request = new CollectionsRequest();
        request.withPage(page);
        sendRequest(request, pageCallback);
    }
}
