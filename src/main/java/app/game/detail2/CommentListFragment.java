/*
 * Loads a game's comments as a paged list, preceded by a star summary. The field loadState gates
 * every refresh. In the not-loaded state the star summary is fetched first and shown. The state
 * then moves to loading and the base refresh runs, which loads the pages. A finished page sets the
 * loaded state, after which refreshes do nothing. setFilterKey changes the language filter and
 * restarts through startLoading, which skips the star request.
 */
package app.game.detail2;

import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.android.bean.game.comment.CommentStarBean;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;

import app.comment.TranslateCache;
import app.game.comment.CommentListRequest;
import app.game.comment.CommentStarRangeRequest;
import app.ui.page.ListPresenter;
import callback.CallbackDispatcher;
import game.detail.CommentStarView;

public class CommentListFragment extends ListPresenter<CommentStarView, CommentItemBean> {

    public static final int STATE_NOT_LOADED = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;

    private String targetId;
    public int loadState = STATE_NOT_LOADED;

    /**
     * Sent as the language of each page request; it changes only through setFilterKey.
     */
    private String filterKey = "";

    @Override
    public void loadPage(int nextPage) {
        CommentListRequest request = new CommentListRequest();
        request.withPage(nextPage);
        request.setLanguage(filterKey);
        request.setGameId(targetId);
        sendRequest(request, pageCallback);
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<CommentItemBean>> responseData, boolean isRefresh) {
        TranslateCache.getInstance().translateComments(responseData.data.list);
        super.onDataLoaded(responseData, isRefresh);
        loadState = STATE_LOADED;
    }

    public void startLoading() {
        loadState = STATE_LOADING;
        loadComments(true);
    }

    public void loadComments(boolean refresh) {
        // Trace from a fresh instance: onRefresh calls loadComments(false) in the not-loaded
        // state, which requests the stars. Its callback sets loading and calls onRefresh again,
        // which now reaches super.onRefresh.
        switch (loadState) {
            case STATE_LOADED:
                // Once a page has arrived, refreshes stop here until startLoading moves the state
                // back to loading.
                return;
            case STATE_LOADING:
                super.onRefresh();
                return;
            case STATE_NOT_LOADED:
                CommentStarRangeRequest request = new CommentStarRangeRequest();
                request.setGameId(targetId);
                sendRequest(request, new CallbackDispatcher<CommentStarBean>() {
                    @Override
                    public void onFailure(EntityResponseBean<CommentStarBean> responseData) {
                        super.onFailure(responseData);
                        // The state becomes loading even when the star request fails, so the list
                        // still loads without a star summary and the star request is not repeated.
                        loadState = STATE_LOADING;
                        if (refresh) {
                            onRefresh();
                        } else {
                            // An empty built response is reported to the page callback as a
                            // failure, so the list shows its failure state.
                            pageCallback.onFailure(new EntityResponseBean.Builder<ArrayDataBean<CommentItemBean>>().build());
                        }
                    }

                    @Override
                    public void onSuccess(EntityResponseBean<CommentStarBean> responseData) {
                        super.onSuccess(responseData);
                        view.showCommentStar(responseData.data);
                        loadState = STATE_LOADING;
                        onRefresh();
                    }
                });
                return;
        }
    }

    @Override
    public void onRefresh() {
        // Routed through loadComments so that every refresh obeys the loadState rules, rather than
        // always reloading.
        loadComments(false);
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setFilterKey(String language) {
        filterKey = language;
        startLoading();
    }
}
