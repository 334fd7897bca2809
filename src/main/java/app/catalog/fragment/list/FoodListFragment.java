/*
 * Loads cookbook food entries page by page, filtered by a keyword kept in the fragment. setKeyword
 * only stores the value, so it takes effect on the next loadPage, which copies it into a new
 * CookbookListRequest sized at 12.
 */
package app.catalog.fragment.list;

import com.dalbera.archive.tk.bean.quadatia.TkFoodsBean;

import app.catalog.request.CookbookListRequest;
import app.contract.data.FoodsDataLoader;
import app.ui.page.ListPresenter;

public class FoodListFragment extends ListPresenter<FoodsDataLoader, TkFoodsBean> {
    private String keyword;

    @Override
    public void loadPage(int page) {
        CookbookListRequest request = new CookbookListRequest();
        request.setKeyword(keyword);
        request.withPage(page);
        request.setPageSize(CookbookListRequest.PAGE_SIZE);
        sendRequest(request, pageCallback);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
