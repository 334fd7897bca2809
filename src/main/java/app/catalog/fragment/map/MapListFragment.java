/*
 * Loads map entries page by page through MapListRequest and the inherited pageCallback. Unlike the
 * other list fragments, it sets no page size on the request.
 */
package app.catalog.fragment.map;

import com.dalbera.archive.tk.bean.map.TkMapBean;

import app.catalog.request.MapListRequest;
import app.contract.map.MapDataLoader;
import app.ui.page.ListPresenter;
import request.PagedRequest;

public class MapListFragment extends ListPresenter<MapDataLoader, TkMapBean> {
    @Override
    public void loadPage(int page) {
        PagedRequest<TkMapBean> request = new MapListRequest();
        request.withPage(page);
        sendRequest(request, pageCallback);
    }
}
