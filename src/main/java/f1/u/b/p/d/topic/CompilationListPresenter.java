/*
 * Loads compilation topics page by page, sending a CompilationListRequest for the requested page
 * index and passing its result to the shared page callback.
 */
package f1.u.b.p.d.topic;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import request.PagedRequest;
import app.ui.page.ListPresenter;
import app.game.compilation.CompilationListRequest;
import game.topic.TopicListView;

public class CompilationListPresenter extends ListPresenter<TopicListView, CompilationsItem> {
    @Override
    public void loadPage(int pageIndex) {
        PagedRequest<CompilationsItem> request = new CompilationListRequest();
        request.withPage(pageIndex);
        this.sendRequest(request, pageCallback);
    }
}
