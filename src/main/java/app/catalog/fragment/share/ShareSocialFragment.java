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
    public void initData() {
        super.initData();
        // Registration must be paired with the unregister in onDestroy, so the cache never calls a
        // stopped fragment.
        ArchiveListCache.getInstance().registerForActivity(activity, "com.tocaboca.tocalifeworld", pageCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArchiveListCache.getInstance().removeForActivity(activity);
    }
}
