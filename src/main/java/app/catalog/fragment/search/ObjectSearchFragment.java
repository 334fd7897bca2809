/*
 * Pages through archive search results for a fixed package name, filtered by a type and a keyword.
 * Both setters only store their values. Each loadPage builds a fresh SearchArchiveRequest from the
 * current values, so they must be set before the page they should affect is loaded.
 */
package app.catalog.fragment.search;

import app.contract.base.LoadView;
import archive.presenter.ArchiveListPresenter;
import archive.request.SearchArchiveRequest;

public class ObjectSearchFragment extends ArchiveListPresenter<LoadView> {
    private String type;
    private String keyword;

    @Override
    public void loadPage(int page) {
        SearchArchiveRequest request = new SearchArchiveRequest();
        request.setType(type);
        request.setPackageName("com.tocaboca.tocalifeworld");
        request.withPage(page);
        request.setKeyword(keyword);
        sendRequest(request, pageCallback);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setType(String type) {
        this.type = type;
    }
}
