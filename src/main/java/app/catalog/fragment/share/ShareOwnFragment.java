/*
 * Keeps ShareFragment's share behavior for a SubDetailView, but its loadPage asks for list type 2
 * instead of type 1, for the same fixed package name.
 */
package app.catalog.fragment.share;

import app.contract.ext.SubDetailView;
import archive.request.MyArchiveListRequest;

public class ShareOwnFragment extends ShareFragment<SubDetailView> {
    @Override
    public void loadPage(int page) {
        MyArchiveListRequest request = new MyArchiveListRequest();
        request.withPage(page);
        request.setType(2);
        request.setPackageName("com.tocaboca.tocalifeworld");
        sendRequest(request, pageCallback);
    }
}
