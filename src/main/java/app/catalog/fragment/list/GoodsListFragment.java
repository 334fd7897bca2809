/*
 * Loads object entries page by page through GoodsListRequest, filtered by a stored keyword.
 * setKeyword only saves the value, and the next loadPage copies it into a fresh request. Each page
 * reuses the cookbook page size of 12 and has none of its own.
 */
package app.catalog.fragment.list;

import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;

import app.catalog.request.CookbookListRequest;
import app.catalog.request.GoodsListRequest;
import app.contract.data.GoodsDataLoader;
import app.ui.page.ListPresenter;

public class GoodsListFragment extends ListPresenter<GoodsDataLoader, TkGoodsBean> {
    private String keyword;

    @Override
    public void loadPage(int page) {
        GoodsListRequest request = new GoodsListRequest();
        request.setKeyword(keyword);
        request.withPage(page);
        request.setPageSize(CookbookListRequest.PAGE_SIZE);
        sendRequest(request, pageCallback);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
