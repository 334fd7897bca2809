/*
 * Pages through MyArchiveListRequest results for a fixed package name with list type 1 and feeds
 * them to the inherited pageCallback. shareArchive is a separate path: it sends a
 * ShareStatusRequest with status 3 for the archive's shareId and, on success, notifies
 * ArchiveItemDispatcher that the archive changed. Subclasses bind a narrower DetailView and may
 * override loadPage with another list type.
 */
package app.catalog.fragment.share;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;

import app.contract.ext.DetailView;
import archive.helper.action.ArchiveItemDispatcher;
import archive.presenter.ArchiveListPresenter;
import archive.request.MyArchiveListRequest;
import archive.request.ShareStatusRequest;
import callback.CallbackDispatcher;

public class ShareFragment<Model extends DetailView> extends ArchiveListPresenter<Model> {
    @Override
    public void loadPage(int page) {
        MyArchiveListRequest request = new MyArchiveListRequest();
        request.withPage(page);
        request.setType(1);
        request.setPackageName("com.tocaboca.tocalifeworld");
        sendRequest(request, pageCallback);
    }

    public void shareArchive(ArchiveBean archive) {
        ShareStatusRequest request = new ShareStatusRequest();
        // The shareId is read straight from the given archive; the archive object itself is what
        // listeners receive on success.
        request.setShareId(archive.shareId);
        request.setStatus(3);
        request.withCallback(new CallbackDispatcher<String>() {
            // Only success is handled: listeners hear of the change only while logged in, and
            // failure dispatches nothing here.
            @Override
            public void onSuccess(EntityResponseBean<String> response) {
                if (LibApplication.instance.isLoggedIn())
                    ArchiveItemDispatcher.getInstance().notifyArchiveChanged("com.tocaboca.tocalifeworld", archive);
            }
        });
        // Runs apart from the paged list: the list is not reloaded here, and only the dispatcher
        // is told of the change.
        request.execute();
    }
}
