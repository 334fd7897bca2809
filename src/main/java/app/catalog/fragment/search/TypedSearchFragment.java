/*
 * Pages through archive lists for a fixed package name. The type is read from the restored
 * arguments, while the value passed to setKeyword is sent as the request's archive type, not as a
 * search keyword.
 */
package app.catalog.fragment.search;

import android.os.Bundle;

import archive.model.ArchiveListModel;
import archive.presenter.ArchiveListPresenter;
import archive.request.ArchiveListRequest;

public class TypedSearchFragment extends ArchiveListPresenter<ArchiveListModel> {
    private String type;
    private String keyword;

    @Override
    public void loadPage(int page) {
        ArchiveListRequest request = new ArchiveListRequest();
        request.setType(type);
        request.setArchiveType(keyword);
        request.setPackageName("com.tocaboca.tocalifeworld");
        request.withPage(page);
        sendRequest(request, pageCallback);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void restoreState(Bundle arguments) {
        super.restoreState(arguments);
        // Runs after the superclass restore; if the Bundle has no "type" key, getString returns
        // null and type stays null for later page loads.
        type = arguments.getString("type");
    }
}
