/*
 * Loads egg entries page by page. Each loadPage call builds a fresh EggListRequest for that page,
 * sizes it with the cookbook page size of 12, and sends it through the inherited pageCallback.
 */
package app.catalog.fragment.list;

import com.dalbera.archive.tk.bean.quadatia.TkEggBean;

import app.catalog.request.CookbookListRequest;
import app.catalog.request.EggListRequest;
import app.contract.data.EggDataLoader;
import app.ui.page.ListPresenter;
import request.PagedRequest;

public class EggListFragment extends ListPresenter<EggDataLoader, TkEggBean> {
    @Override
    public void loadPage(int page) {
        PagedRequest<TkEggBean> request = new EggListRequest();
        request.withPage(page);
        request.setPageSize(CookbookListRequest.PAGE_SIZE);
        sendRequest(request, pageCallback);
    }
}
