/*
 * Keeps a paged list on screen. The presenter delivers pages through onDataLoaded, which either
 * replaces or extends items and notifies the adapter, then records hasMore and shows or hides a
 * footer loading view. Loading the next page starts in loadMore, reached by scrolling to the last
 * item or by clicking the footer. loadingMore blocks repeat calls until onDataSuccess clears it,
 * and startLoading asks the presenter for the next page. initPresenter may build the adapter from
 * a class, and initView then wires the recycler view, layout manager, adapter and scroll listener,
 * so most list methods need initView to have run.
 */
package app.base.ui;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.widget.recycler.BottomLoadingView;
import com.dalbera.lib.widget.recycler.CustomRecyclerView;

import app.callback4.ViewHolderBinder;
import app.list.ListPresenterView;
import app.ui.page.ListPresenter;
import app.recycler.list.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class RecycleFragment<Presenter extends ListPresenter, T, A extends BaseListAdapter<T>> extends MenuFragment<Presenter> implements ListPresenterView<T>, ViewHolderBinder<T> {
    public CustomRecyclerView recyclerView;
    /**
     * Handed to the adapter in initView. It is cleared when a first page or reload arrives and
     * appended to on later pages.
     */
    public List<T> items;
    public A adapter;
    /**
     * Null until initView. onScrolledToEnd, scrollToPositionWithOffset and the linear manager's
     * smooth scroll read it directly.
     */
    public LinearLayoutManager layoutManager;
    public boolean smoothScrollbar;
    /**
     * Refreshed from presenter.hasNextPage after every loaded page; scroll-triggered loading runs
     * only while it is true.
     */
    public boolean hasMore;
    public String keyword;
    /**
     * Set by loadMore and cleared only in onDataSuccess. While it is true, further loadMore calls
     * do nothing and onDataLoaded treats page 1 as an append.
     */
    public boolean loadingMore;
    /**
     * Built lazily by the first showBottomLoading call and reused after that.
     */
    public BottomLoadingView bottomView;
    public ViewHolderBinder<T> itemClickListener;
    public RecyclerView.OnScrollListener scrollListener;

    public RecycleFragment() {
        this.recyclerView = null;
        this.items = new ArrayList<>();
        this.adapter = null;
        this.layoutManager = null;
        this.smoothScrollbar = false;
        this.hasMore = false;
        this.keyword = "";
        this.loadingMore = false;
        this.bottomView = null;
        this.itemClickListener = null;
        // Each scroll event is forwarded to onScrolledToEnd, which decides whether to load more.
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecycleFragment.this.onScrolledToEnd(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        };
    }

    @Override
    public void onEmpty() {
        // An empty list shows the empty text; otherwise onClear runs.
        if (this.items.isEmpty()) {
            this.showMessage(this.getEmptyText());
        } else {
            this.onClear();
        }
    }

    @Override
    public List<T> getItems() {
        return this.items;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSmoothScrollbar(boolean smoothScrollbar) {
        this.smoothScrollbar = smoothScrollbar;
    }

    public void setVerticalDrawable(Drawable verticalDrawable) {
        if (this.recyclerView != null) {
            this.recyclerView.setVerticalDrawable(verticalDrawable);
        }
    }

    @Override
    public int getRefreshTargetId() {
        return R.id.layout_recycleview;
    }

    public CharSequence getEmptyText() {
        return "";
    }

    @Override
    public void onReset() {
        // Needs the adapter to exist.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onDone() {
        this.recyclerView.scrollToPosition(0);
    }

    @Override
    public void initPresenter(Class aClass) throws Exception {
        if (BaseListAdapter.class.isAssignableFrom(aClass)) {
            // The adapter class needs a public no-argument constructor. Item clicks are routed to
            // this fragment only for grid layouts.
            this.adapter = (A) aClass.newInstance();
            if (this.isGridLayout()) {
                this.adapter.setItemClickListener(this);
            }
        } else {
            super.initPresenter(aClass);
        }
    }

    public boolean isGridLayout() {
        return false;
    }

    @Override
    public void onLoadStart() {
        // Runs only when no load is in progress and the presenter is past page 1; the hook it
        // calls is empty by default.
        if (!this.presenter.isLoading() && this.presenter.getCurrentPage() > 1) {
            this.onLoadMoreRequested(true);
        }
    }

    public int getOrientation() {
        return RecyclerView.VERTICAL;
    }

    public int getGridSpan() {
        return 0;
    }

    @Override
    public boolean isStateViewReady() {
        return true;
    }

    public LinearLayoutManager getLayoutManager() {
        // Reuses the held manager. Otherwise it builds a fresh one on each call: a grid when
        // getGridSpan is above 0, linear otherwise.
        if (this.layoutManager != null) {
            return this.layoutManager;
        } else {
            if (this.getGridSpan() > 0) {
                return new GridLayoutManager(this.activity, this.getGridSpan(), this.getOrientation(), false) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                    }
                };
            } else {
                return new LinearLayoutManager(this.activity, this.getOrientation(), false) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(RecycleFragment.this.activity) {
                            @Override
                            public PointF computeScrollVectorForPosition(int targetPosition) {
                                return RecycleFragment.this.layoutManager.computeScrollVectorForPosition(targetPosition);
                            }

                            @Override
                            public int calculateTimeForScrolling(int dx) {
                                // Caps the distance used for timing at 3000 pixels, so a 7000
                                // pixel scroll takes the time of a 3000 pixel one.
                                return super.calculateTimeForScrolling(dx > 3000 ? 3000 : dx);
                            }
                        };
                        smoothScroller.setTargetPosition(position);
                        this.startSmoothScroll(smoothScroller);
                    }
                };
            }
        }
    }

    public void onLoadMoreRequested(boolean loadMoreEnabled) {
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<T>> bean, boolean isManual) {
        // Replaces the list when the presenter is loading, or when page 1 arrives and no load-more
        // is running, since && binds tighter than ||. onDataChanged sees the new page before the
        // old items are cleared.
        if (this.presenter.isLoading() || this.presenter.getCurrentPage() == 1 && !this.loadingMore) {
            this.onDataChanged(bean.data.list);
            this.items.clear();
        }

        // insertStart is the old size for an append and 0 after a clear.
        int insertStart = this.items.size();
        this.items.addAll(bean.data.list);
        // Example: 20 items are shown, loadingMore is true and page 2 brings 10. Nothing is
        // cleared, insertStart is 20, and the adapter is told 10 items were inserted at 20. A page
        // 1 reload instead clears, appends and calls notifyDataSetChanged.
        if (!this.presenter.isLoading() && (this.presenter.getCurrentPage() != 1 || this.loadingMore)) {
            this.notifyItemsAdded(insertStart);
        } else if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

        this.hasMore = this.presenter.hasNextPage();
        this.onEmpty();
        // The assignment inside the condition reads hasNextPage again after onEmpty, so the footer
        // follows the latest value.
        if (this.hasMore = this.presenter.hasNextPage()) {
            this.showBottomLoading();
        } else {
            this.hideBottomLoading();
        }

    }

    public void onDataChanged(List<T> list) {
    }

    @Override
    public int getLayoutId() {
        if (this.getPullLayoutId() > 0) {
            // As a side effect this turns on pull refresh in the presenter, which must already
            // exist when the layout id is requested.
            this.presenter.setPullRefresh(true);
        }

        return this.getPullLayoutId() > 0 ? R.layout.layout_recycleview_pull : R.layout.layout_recycleview;
    }

    public void startLoading() {
        if (this.bottomView != null) {
            // Clears any failed state on the footer before the request is made.
            this.bottomView.setShowLoadFail(false);
        }

        this.presenter.loadNextPage();
    }

    @Override
    public void onDataSuccess(EntityResponseBean<ArrayDataBean<T>> bean) {
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(false);
        }

        // Allows loadMore to start the next page.
        this.loadingMore = false;
    }

    public int getRecyclerViewIdRes() {
        return R.id.layout_recycleview;
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        this.recyclerView = (CustomRecyclerView)view.findViewById(this.getRecyclerViewIdRes());
        // The hook runs after the view is found but before the adapter and layout manager are
        // attached.
        this.initRecyclerExtras();
        if (this.adapter != null) {
            this.adapter.setItems(this.items);
        }

        // Assigned here so later getLayoutManager calls return this same instance.
        this.layoutManager = this.getLayoutManager();
        this.layoutManager.setSmoothScrollbarEnabled(this.smoothScrollbar);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addOnScrollListener(this.scrollListener);
    }

    public void initRecyclerExtras() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.adapter != null) {
            // Empties the adapter's items; the items field itself is not cleared here.
            this.adapter.clearItems();
        }

    }

    public void scrollListToTop() {
        if (this.recyclerView != null) {
            this.recyclerView.smoothScrollToPosition(0);
        }

    }

    public void showBottomLoading() {
        if (this.bottomView == null) {
            // Inflated with no parent and given a listener that calls loadMore through
            // LoadMoreClickListener. Later calls only make it visible again.
            this.bottomView = (BottomLoadingView)this.inflater.inflate(R.layout.layout_bottom_view, null);
            this.bottomView.setOnClickListener(new LoadMoreClickListener(this));
            this.recyclerView.addFooterView(this.bottomView);
        } else {
            this.bottomView.setVisibility(View.VISIBLE);
        }

    }

    public void hideBottomLoading() {
        if (this.bottomView != null) {
            // GONE keeps the footer attached, so showBottomLoading can reuse it.
            this.bottomView.setVisibility(View.GONE);
        }

    }

    public void loadMore() {
        if (!this.loadingMore) {
            this.loadingMore = true;
            this.startLoading();
        }
    }

    public void onScrolledToEnd(RecyclerView recyclerView, int dx, int dy) {
        // With 30 items in the adapter, a last fully visible position of 29 triggers loadMore
        // while hasMore is true. loadMore drops the call if a load is already running.
        if (this.hasMore && this.layoutManager.findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1) {
            this.loadMore();
        }

    }

    @Override
    public void onDataFailed(EntityResponseBean<ArrayDataBean<T>> bean) {
        // Only a failed first-page load, with no other load running, dismisses the page. Failures
        // on later pages leave the list as it is.
        if (!this.presenter.isLoading() && this.presenter.getCurrentPage() == 1 && !this.loadingMore) {
            this.onDismiss2();
        }

    }

    public void notifyItemsAdded(int insertStart) {
        // With insertStart 0, the list was rebuilt, so no insert notice is sent.
        if (insertStart > 0) {
            this.adapter.notifyItemRangeInserted(insertStart, this.items.size() - insertStart);
        }

    }

    @Override
    public boolean isLazyLoad() {
        // Evaluated as (adapter present and auto load on) or the superclass's answer.
        return this.adapter != null && this.adapter.isAutoLoadEnabled() || super.isLazyLoad();
    }

    @Override
    public void onItemClick(View view, int position, T item) {
        // Forwards clicks to the listener set through setItemClickListener, if there is one.
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(view, position, item);
        }

    }

    public void scrollToPositionWithOffset(int position, int offset) {
        // Needs initView to have set the layout manager.
        this.layoutManager.scrollToPositionWithOffset(position, offset);
    }

    public void setDividerHeight(float height) {
        if (this.recyclerView != null) {
            this.recyclerView.setDividerHeight(height);
        }

    }

    public void setHorizontalDrawable(Drawable horizontalDrawable) {
        if (this.recyclerView != null) {
            this.recyclerView.setHorizontalDrawable(horizontalDrawable);
        }

    }

    public void setDefaultDivider() {
        // Needs recyclerView to be set. The pixel height comes from the app's common_line_large
        // dimension.
        this.recyclerView.setDividerHeightPx(LibApplication.instance.getResources().getDimensionPixelSize(R.dimen.common_line_large));
    }

    public void setItemClickListener(ViewHolderBinder<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
