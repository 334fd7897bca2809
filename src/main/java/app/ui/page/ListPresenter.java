/*
 * Keeps paging state for a list screen (current page, total pages, total count) and routes load
 * results from callbacks to the view. Results enter through pageCallback: onSuccess copies the
 * paging numbers from the response and calls onDataLoaded, which forwards to the view and then to
 * onDataSuccess. onFailure fills the response with the current paging numbers and goes through
 * onDataFailed, which also ends in onDataSuccess. listCallback turns plain-list responses into
 * page responses through onListLoaded. The mRefreshing flag from the base class is cleared on
 * success, failure and finish.
 */
package app.ui.page;

import ad.base.AdType2;
import app.list.ListPresenterView;
import callback.CallbackDispatcher;

import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.bean.EntityResponseBean;

import java.util.List;

public class ListPresenter<IModelImp extends ListPresenterView, T> extends BasePresenter<IModelImp> implements ListPresenterView<T> {

    public int currentPage = 1;

    public int totalPages = 1;

    public int totalCount = 0;

    public boolean hasMore = true;

    public boolean pullRefresh;

    /** An ad row put into the first page at insertPosition once it holds an ad view. */
    public BaseBean headerItem = createBean();

    public int insertPosition;

    /**
     * Runs while headerItem is initialised, so an override runs before the subclass's own fields
     * are set.
     */
    public BaseBean createBean() {
        return new BaseBean();
    }

    /**
     * Runs when the first page has items.
     */
    public void onFirstPageLoaded() {
    }

    /** The ad placement of this list. */
    public AdType2 getAdType() {
        return AdType2.NONE;
    }

    public int getColumnCount() {
        return 1;
    }

    public int getTabType() {
        return 0;
    }

    public boolean isRefreshable() {
        return false;
    }

    public boolean shouldPreload() {
        return true;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * Only msg is set here; pageCallback's onFailure replaces the bean's data with the current
     * paging numbers before onDataFailed sees it.
     */
    public void fail(String msg) {
        EntityResponseBean actionBean = new EntityResponseBean();
        actionBean.msg = msg;
        // A failure message is sent through the onFailure path, which reports failures.
        pageCallback.onFailure(actionBean);
    }

    public void onListLoaded(EntityResponseBean<List<T>> bean) {
        // Unwraps the raw list and rewraps it as a page response; onSuccess then overwrites
        // currentPage, totalPages and totalCount with the values in that built response.
        onDataLoaded(bean.data);
    }

    public void onDataLoaded(List<T> data) {
        // Loaded data goes through onSuccess, the path that stores paging state and delivers data.
        pageCallback.onSuccess(new EntityResponseBean.Builder<ArrayDataBean<T>>().setList(data).build());
    }

    /**
     * Back to the first page, as before any load.
     */
    public void resetPaging() {
        currentPage = 1;
        totalPages = 1;
        totalCount = 0;
    }

    public void loadNextPage() {
        // Requests the page after the stored one: after page 2 has loaded, this asks for page 3.
        loadPage(currentPage + 1);
    }

    @Override
    public void onEmpty() {
        view.onEmpty();
    }

    @Override
    public List<T> getItems() {
        return view.getItems();
    }

    @Override
    public void onReset() {
        view.onReset();
    }

    @Override
    public void onLoadStart() {
        view.onLoadStart();
    }

    public void onNewList(List<T> data) {
        pageCallback.onSuccess(new EntityResponseBean.Builder<ArrayDataBean<T>>().setList(data).build());
    }

    public void loadPage(int page) {
        // The page argument is not used; while the page is active the view is told a load started.
        if (isActive()) {
            onLoadStart();
        }
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<T>> pageBean, boolean isOnRefresh) {
        // Skipped once the activity is gone. The view gets the data while mRefreshing is still
        // set, so isLoading still reports a refresh; onDataSuccess clears it afterwards.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        view.onDataLoaded(pageBean, isOnRefresh);
        onDataSuccess(pageBean);
    }

    @Override
    public void onRefresh() {
        // Reloads from page 1. An exception becomes a failure with an empty message, so the view
        // still gets onDataFailed with the current page number.
        try {
            loadPage(1);
        } catch (Exception ex) {
            fail("");
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * True while a refresh is loading, so the page replaces its list instead of appending.
     */
    public boolean isLoading() {
        return mRefreshing;
    }

    /**
     * The page pulls to refresh.
     */
    public void setPullRefresh(boolean pullRefresh) {
        this.pullRefresh = pullRefresh;
    }

    @Override
    public void onDataSuccess(EntityResponseBean<ArrayDataBean<T>> bean) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        view.onDataSuccess(bean);
        // Cleared only after the view has handled the result, so the view still treats it as part
        // of the refresh.
        mRefreshing = false;
    }

    @Override
    public void onDataFailed(EntityResponseBean<ArrayDataBean<T>> bean) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Replaces the bean's data with a new object that carries only currentPage. The totals
        // that onFailure set are not copied to this object.
        bean.data = new ArrayDataBean<T>();
        bean.data.currentPage = currentPage;
        view.onDataFailed(bean);
        // Failure also ends in onDataSuccess, so mRefreshing is cleared after a failed load too.
        onDataSuccess(bean);
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPages() {
        // A stored total of 0 becomes 1 and is written back to the field, so an empty result
        // reports one page.
        if (totalPages == 0) {
            totalPages = 1;
        }
        return totalPages;
    }

    public boolean hasNextPage() {
        // Page 2 of 3 gives true and page 3 of 3 gives false. This reads the field directly, so
        // with a stored total of 0, page 1 gives false.
        return currentPage < totalPages;
    }

    /**
     * Reused for every failure and finish of listCallback, because the list response's type does
     * not fit pageCallback; onFailure replaces its data on each use.
     */
    private EntityResponseBean<ArrayDataBean<T>> pageResult = new EntityResponseBean.Builder<ArrayDataBean<T>>().build();

    public CallbackDispatcher<ArrayDataBean<T>> pageCallback = new CallbackDispatcher<ArrayDataBean<T>>() {
        @Override
        public void onFailure(EntityResponseBean<ArrayDataBean<T>> actionBean) {
            actionBean.data = new ArrayDataBean<T>();
            actionBean.data.currentPage = currentPage;
            actionBean.data.totalPage = totalPages;
            actionBean.data.totalCount = totalCount;
            onDataFailed(actionBean);
        }

        @Override
        public void onFinish(EntityResponseBean<ArrayDataBean<T>> actionBean) {
            super.onFinish(actionBean);
            mRefreshing = false;
        }

        @Override
        public void onSuccess(EntityResponseBean<ArrayDataBean<T>> actionBean) {
            super.onSuccess(actionBean);
            // The paging numbers are stored before onDataLoaded, so the view and hasNextPage
            // already see the new page.
            currentPage = actionBean.data.currentPage;
            totalPages = actionBean.data.totalPage;
            totalCount = actionBean.data.totalCount;
            onDataLoaded(actionBean, mRefreshing);
        }

        @Override
        public void onStart() {
            super.onStart();
            onLoadStart();
        }
    };

    public CallbackDispatcher<List<T>> listCallback = new CallbackDispatcher<List<T>>() {
        @Override
        public void onFailure(EntityResponseBean<List<T>> bean) {
            // The list bean is dropped and pageResult is passed on instead, so the failure carries
            // the presenter's paging numbers rather than the list response.
            pageCallback.onFailure(pageResult);
        }

        @Override
        public void onFinish(EntityResponseBean<List<T>> bean) {
            pageCallback.onFinish(pageResult);
        }

        @Override
        public void onSuccess(EntityResponseBean<List<T>> bean) {
            super.onSuccess(bean);
            // Success goes through onListLoaded, so a subclass can change how a raw list becomes a
            // page.
            onListLoaded(bean);
        }

        @Override
        public void onStart() {
            super.onStart();
            onLoadStart();
        }
    };
}
