package app.catalog.fragment.share;

import app.contract.ext.ControlView;
import archive.helper.action.ArchiveListCache;
import archive.presenter.ArchiveListPresenter;

/**
 * List filled from the shared archive cache; the page number is ignored.
 */
public class ShareSocialFragment extends ArchiveListPresenter<ControlView> {
    @Override
    public void loadPage(int page) {
        ArchiveListCache.getInstance().loadArchives("com.tocaboca.tocalifeworld", false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration must be paired with the unregister in onStop, so the cache never calls a
        // stopped fragment.
        ArchiveListCache.getInstance().register(callback, "com.tocaboca.tocalifeworld", listener);
    }

    @Override
    public void onStop() {
        super.onStop();
        ArchiveListCache.getInstance().unregister(callback);
    }
}
