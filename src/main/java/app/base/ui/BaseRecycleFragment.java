/*
 * Base fragment for a paged list. It holds the items list that its adapter reads, turns presenter
 * callbacks into list updates, and manages a footer that shows loading and failure states. A first
 * page or a refresh replaces the items and redraws or diffs them. Later pages are appended with a
 * range insert, and hasMore then decides whether the footer stays. A next-page load starts from a
 * footer tap or a loadMore call and is guarded by loadingMore until onDataSuccess clears it.
 * initView must run before the notify helpers, because it creates adapter and recyclerView.
 */
package app.base.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.setting.FragmentInfoBean;
import com.dalbera.lib.widget.recycler.BottomLoadingView;
import com.dalbera.lib.widget.recycler.CustomRecyclerView;

import app.ui.refresh.BaseRefreshBindingFragment;
import app.callback4.ItemBinder;
import app.callback4.RecyclerFilter;
import app.callback4.ViewHolderBinder;
import app.list.ListPresenterView;
import app.recycler.list.BaseAdapter2;
import app.recycler.list.BaseNewHolder;
import app.recycler.list.DiffCallback;
import app.ui.holder.ViewBinder;
import app.ui.page.ListPresenter;
import app.ui.page.PageUtils;
import app.ui.helper.HandlerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseRecycleFragment<Presenter extends ListPresenter, T extends BaseBean, Manager extends RecyclerView.LayoutManager, VB extends ViewBinder> extends BaseRefreshBindingFragment<Presenter, VB>
        implements ListPresenterView<T>, ViewHolderBinder<T>, ItemBinder<T>, RecyclerFilter {

    /**
     * Set by whichever header listener fires first, so the header fragment is added only once even
     * though both layout and attach events can arrive.
     */
    public boolean headerAttached;

    public CustomRecyclerView recyclerView = null;
    /**
     * Passed to the adapter in initView. The code changes it in place and follows each change with
     * a matching adapter notify call.
     */
    public List<T> items = new ArrayList<>();
    public BaseAdapter2<T> adapter = null;

    /**
     * Passed to onAutoLoadChanged in initView. It does not feed isAutoLoadEnabled, which returns
     * false in this class.
     */
    public boolean autoLoadEnabled = false;
    /**
     * Taken from presenter.hasNextPage after each loaded page, and reset to false by onRefresh.
     */
    public boolean hasMore = false;

    public String emptyText = "";

    /**
     * True from tryLoadMore until onDataSuccess. It blocks a second next-page request and marks
     * the next response as an append in onDataLoaded and onDataFailed.
     */
    public boolean loadingMore = false;
    /**
     * Created on the first showBottomLoadingText call and added once as the recycler footer; after
     * that, callers only change its visibility.
     */
    public BottomLoadingView bottomLoadingView = null;
    public ViewHolderBinder<T> itemClickListener = null;

    public Manager layoutManager = null;

    /**
     * Shared with the adapter in initView. registerHolder fills it by each bean's holder key, and
     * a later holder with the same key replaces the earlier one.
     */
    public HashMap<String, BaseNewHolder> holderMap = new HashMap<>();
    /**
     * Reused for every diff; its old and new lists are set again before each calculation.
     */
    public DiffCallback<T> diffCallback = new DiffCallback<>();

    /**
     * Layout-change handler for the header frame. It adds the header fragment into that frame
     * unless the fragment is already added or the attach listener in addHeader has already set
     * headerAttached.
     */
    private void addHeaderFragment(
            BaseFragment headerFragment,
            View view,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) {
        if (headerFragment.isAdded()) {
            return;
        }
        if (headerAttached) {
            return;
        }
        // Marked before addChildFragments, so any later layout or attach event stops at the guard
        // above.
        headerAttached = true;
        addChildFragments(new FragmentInfoBean(
                R.id.fragment_home_header_layout_frame,
                headerFragment
        ));
    }

    /**
     * A list with items clears the state view. An empty list shows the empty text, which is always
     * "" here unless getEmptyText is overridden.
     */
    @Override
    public void onEmpty() {
        if (PageUtils.isNotEmptyList(items)) {
            onClear();
        } else {
            showMessage(getEmptyText());
        }
    }

    @Override
    public List<T> getItems() {
        return items;
    }

    public void hideBottomLoading() {
        if (bottomLoadingView != null) {
            bottomLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Inserts the clone at index action, or appends it when action is past the end; an empty list
     * ignores the call. With 5 items, action 3 inserts and notifies at 3, and action 8 appends and
     * notifies at 5. Action 5 takes the else branch, which also lands at 5.
     */
    @Override
    public void onItemAction(BaseBean clone, int action) {
        int count = items.size();
        if (count == 0) {
            return;
        }
        if (count < action) {
            items.add((T) clone);
            adapter.notifyItemInserted(count);
        } else {
            items.add(action, (T) clone);
            adapter.notifyItemInserted(action);
        }
    }

    /**
     * Any pending refreshRunnable is removed before posting, so calls within the delay collapse
     * into one onReset. With delay 300, calls at 0 ms and 100 ms run onReset once, at 400 ms.
     */
    public void postDelayedRefresh(long delay) {
        HandlerUtils.removeCallback(handler, refreshRunnable);
        HandlerUtils.postDelayed(handler, refreshRunnable, delay);
    }

    public void notifyItemChangedWithPayload(int position, Object payload) {
        adapter.notifyItemChanged(position, payload);
    }

    @Override
    public int getRefreshTargetId() {
        return R.id.layout_recycleview;
    }

    /**
     * The second argument goes to notifyItemRangeChanged, which reads it as an item count: (2, 3)
     * marks positions 2, 3 and 4.
     */
    public void notifyItemRangeChangedAt(int start, int end) {
        adapter.notifyItemRangeChanged(start, end);
    }

    @Override
    public void onReset() {
        adapter.notifyDataSetChanged();
    }

    /**
     * As with notifyItemRangeChangedAt, the second argument is an item count; onDataLoaded passes
     * newCount - oldCount.
     */
    public void notifyItemRangeInsertedAt(int start, int end) {
        adapter.notifyItemRangeInserted(start, end);
    }

    public void loadMore() {
        tryLoadMore();
    }

    @Override
    public void onItemClick(View view, int action, T bean) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, action, bean);
        }
    }

    /**
     * Starts a next-page load only when no pull refresh is running, at least one item is loaded
     * and no load is already pending.
     */
    public void tryLoadMore() {
        if (isRefreshing()) {
            return;
        }
        if (items.isEmpty()) {
            return;
        }
        if (!loadingMore) {
            loadingMore = true;
            startLoading();
        }
    }

    @Override
    public void onDone() {
        recyclerView.scrollToPosition(0);
    }

    /**
     * Replaces the items in place. Once the view exists it redraws with notifyDataSetChanged;
     * before that, refreshView runs instead.
     */
    public void setData(List<T> data) {
        items.clear();
        items.addAll(data);
        if (rootView != null && viewCreated) {
            onReset();
        } else {
            refreshView();
        }
    }

    /**
     * Before the view exists there is nothing to redraw: initView binds the adapter to the items
     * set here.
     */
    public void refreshView() {
    }

    public void setDividerHeight(float height) {
        if (recyclerView != null) {
            recyclerView.setDividerHeight(height);
        }
    }

    public void setHorizontalDivider(Drawable drawable) {
        if (recyclerView != null) {
            recyclerView.setHorizontalDrawable(drawable);
        }
    }

    /**
     * Uses the pixel size of the common_line_large dimension, read through the application's
     * resources.
     */
    public void applyDividerHeight() {
        recyclerView.setDividerHeightPx(LibApplication.instance.getResources().getDimensionPixelSize(R.dimen.common_line_large));
    }

    public void setItemClickListener(ViewHolderBinder<T> listener) {
        this.itemClickListener = listener;
    }

    public void setEmptyText(String text) {
        this.emptyText = text;
    }

    public CharSequence getEmptyText() {
        return "";
    }

    public void setAutoLoadEnabled(boolean autoLoadEnabled) {
        this.autoLoadEnabled = autoLoadEnabled;
    }

    public boolean isAutoLoadEnabled() {
        return false;
    }

    public void setVerticalDivider(Drawable verticalDivider) {
        if (recyclerView != null) {
            recyclerView.setVerticalDrawable(verticalDivider);
        }
    }

    /**
     * The footer spinner is shown only for pages after the first, and only while the presenter
     * does not report that it is loading.
     */
    @Override
    public void onLoadStart() {
        if (presenter.isLoading()) {
            return;
        }
        if (presenter.getCurrentPage() <= 1) {
            return;
        }
        showLoadingMore(true);
    }

    public void showLoadingMore(boolean scroll) {
        if (bottomLoadingView != null) {
            bottomLoadingView.setLoading(true);
        }
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<T>> response, boolean cache) {
        // A response counts as a later page when the presenter is idle and either its page is past
        // 1 or a footer load is pending. Such pages are appended and only the new range is
        // announced: 20 items plus 10 gives notifyItemRangeInserted(20, 10).
        if (!presenter.isLoading() && (presenter.getCurrentPage() > 1 || loadingMore)) {
            onPreLoad(response.data.list);
            int oldCount = items.size();
            items.addAll(response.data.list);
            int newCount = items.size();
            if (newCount > oldCount) {
                notifyItemRangeInsertedAt(oldCount, newCount - oldCount);
            }
            onClear();
        } else {
            onBeforeSetData(response.data.list);
            // Captured before the items are replaced. If items were empty before, onEmpty runs
            // below even when the response has data, and onEmpty then rechecks items and calls
            // onClear.
            boolean empty = items.isEmpty();
            // Because isAutoLoadEnabled returns false in this class, the full redraw is taken
            // unless a subclass overrides it.
            if (empty || !isAutoLoadEnabled()) {
                items.clear();
                items.addAll(response.data.list);
                onReset();
            } else {
                // The old contents are copied because items is cleared and refilled in place, and
                // the diff needs both lists. Passing true to calculateDiff also detects moves.
                List<T> old = new ArrayList<>();
                old.addAll(items);
                items.clear();
                items.addAll(response.data.list);
                diffCallback.setOldList(old);
                diffCallback.setNewList(items);
                DiffUtil.calculateDiff(diffCallback, true).dispatchUpdatesTo(adapter);
            }
            onDataChanged(response.data.list);
            if (empty || items.isEmpty()) {
                onEmpty();
            } else {
                onClear();
            }
        }
        // The footer stays, with no text, while the presenter has a next page, and is hidden
        // otherwise.
        hasMore = presenter.hasNextPage();
        if (hasMore) {
            showBottomLoadingEmpty();
        } else {
            hideBottomLoading();
        }
    }

    public void onPreLoad(List<T> list) {

    }

    public void onDataChanged(List<T> data) {
    }

    /**
     * Does nothing unless createHeaderFragment returns a fragment. The frame is inflated with no
     * parent and added to recyclerView, so this must run after initView has found the recycler.
     */
    public void addHeader(LayoutInflater inflater) {
        BaseFragment headerFragment = createHeaderFragment();
        if (headerFragment == null) {
            return;
        }
        View header = inflater.inflate(R.layout.fragment_home_header_layout_frame, null);
        // The header fragment is added once, on the first layout or attach of its container.
        header.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            addHeaderFragment(headerFragment, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        });
        header.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Same checks as addHeaderFragment, so whichever of the two listeners fires second
                // returns early.
                if (headerFragment.isAdded()) {
                    return;
                }
                if (headerAttached) {
                    return;
                }
                headerAttached = true;
                addChildFragments(new FragmentInfoBean(
                        R.id.fragment_home_header_layout_frame,
                        headerFragment
                ));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        recyclerView.addHeaderView(header);
    }

    public BaseFragment createHeaderFragment() {
        return null;
    }

    /**
     * Beans whose holder key is null or empty are not recorded.
     */
    public void registerHolder(BaseNewHolder holder, T bean) {
        String holderMapKey = bean.getHolderMapKey();
        if (!TextUtils.isEmpty(holderMapKey)) {
            holderMap.put(holderMapKey, holder);
        }
    }

    @Override
    public void bindItem(View convertView, int viewType, T bean) {
    }

    @Override
    public boolean isStateViewReady() {
        return true;
    }

    @Override
    public void onItemSelected(BaseBean clone) {
        // Removes each item that equals clone and notifies the adapter at that index; null items
        // are passed over.
        int index;
        for (index = 0; index < items.size(); index++) {
            BaseBean item = items.get(index);
            if (item != null && item.equals(clone)) {
                items.remove(index);
                adapter.notifyItemRemoved(index);
            }
        }
    }

    /**
     * Makes the footer visible without changing its text, because showBottomLoadingText skips
     * empty text.
     */
    public void showBottomLoadingEmpty() {
        showBottomLoadingText("", true);
    }

    public void showBottomLoadingRes(int res, boolean fail) {
        showBottomLoadingText(LibApplication.instance.getResources().getString(res), fail);
    }

    /**
     * Ends both the pull-refresh spinner and the pending footer load; until this runs, tryLoadMore
     * refuses another next-page request.
     */
    @Override
    public void onDataSuccess(EntityResponseBean<ArrayDataBean<T>> response) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        loadingMore = false;
    }

    /**
     * Needs inflater and recyclerView on the first call, so it must follow initView. Tapping the
     * footer goes through BottomViewClickListener to loadMore.
     */
    public void showBottomLoadingText(CharSequence text, boolean fail) {
        if (bottomLoadingView == null) {
            bottomLoadingView = (BottomLoadingView) inflater.inflate(R.layout.layout_bottom_view, null);
            bottomLoadingView.setOnClickListener(new BottomViewClickListener(BaseRecycleFragment.this));
            recyclerView.addFooterView(bottomLoadingView);
        } else {
            bottomLoadingView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(text)) {
            bottomLoadingView.showText(text, fail);
        }
    }

    /**
     * Order matters here. The layout manager is set before the adapter. The default 0.5 divider
     * and line colour are applied before onRecyclerReady, so a subclass can override them there.
     * addHeader runs last because it adds to recyclerView.
     */
    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        recyclerView = view.findViewById(getRecyclerId());
        adapter = new BaseAdapter2<T>() {
            @Override
            public View createItemView(Context context, int viewType) {
                return null;
            }

            // Binding here only records the holder in holderMap under the bean's key.
            @Override
            public void bindItem(BaseNewHolder holder, T bean) {
                BaseRecycleFragment.this.registerHolder(holder, bean);
            }

            @Override
            public BaseNewHolder createViewHolder(View convertView, int viewType) {
                return BaseRecycleFragment.this.createViewHolder(convertView, viewType);
            }

            @Override
            public int getLayoutId(Context context, int viewType) {
                return BaseRecycleFragment.this.getItemLayout(context, viewType);
            }

            @Override
            public int getItemViewType(int originalItemPosition) {
                return BaseRecycleFragment.this.getItemViewTypeAt(originalItemPosition);
            }
        }.setItems(items);
        adapter.setHandler(handler);
        adapter.setContext(activity);
        adapter.setHolderMap(holderMap);
        adapter.setFragmentManager(getChildFragmentManager());
        adapter.setItemClickListener(this);
        adapter.setItemLongClickListener(this);

        layoutManager = createLayoutManager();
        onAutoLoadChanged(autoLoadEnabled);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setDividerHeight(0.5f);
        recyclerView.setHorizontalDrawable(LibApplication.instance.getResources().getDrawable(R.color.color_line));
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setOnDividerDecorationListener(this);
        onRecyclerReady(recyclerView);
        addHeader(inflater);
    }

    public abstract void onScrolledDelta(RecyclerView recyclerView, int dx, int dy);

    public void onScrollStateIdle(RecyclerView recyclerView, int newState) {

    }

    public abstract Manager createLayoutManager();

    public void onPositionsChanged(int firstVisibleItem, int lastVisibleItem) {

    }

    public void onAutoLoadChanged(boolean autoLoadEnabled) {

    }

    /**
     * Returns false for every position in the base class.
     */
    @Override
    public boolean filterItem(int position, RecyclerView parent) {
        return false;
    }

    public void onRecyclerReady(CustomRecyclerView recyclerView) {
    }

    /**
     * Clears hasMore and hides the footer before the superclass refresh, so the footer stays
     * hidden until the next onDataLoaded decides again.
     */
    @Override
    public void onRefresh() {
        hasMore = false;
        hideBottomLoading();
        super.onRefresh();
    }

    public void onBeforeSetData(List<T> data) {

    }

    @Override
    public void onDataFailed(EntityResponseBean<ArrayDataBean<T>> response) {
        // A failed later page (presenter idle with its page not 1, or a footer load pending) keeps
        // the list and flags the footer as failed. A failed first page calls onDismiss2 only when
        // nothing is loaded yet.
        if (!presenter.isLoading() && (presenter.getCurrentPage() != 1 || loadingMore)) {
            onClear();
            if (bottomLoadingView != null) {
                bottomLoadingView.setShowLoadFail(true);
            }
        } else {
            boolean empty = items.isEmpty();
            if (empty) {
                onDismiss2();
            } else {
                onClear();
            }
        }
    }

    @Override
    public void refreshData() {
        if (bottomLoadingView != null) {
            bottomLoadingView.setVisibility(View.GONE);
        }
        super.refreshData();
    }

    public abstract int getEmptyLayoutId();

    public abstract BaseNewHolder createViewHolder(View convertView, int viewType);

    public abstract int getItemLayout(Context context, int viewType);

    /**
     * Each bean supplies its own view type; originalItemPosition must be a valid index into items.
     */
    public int getItemViewTypeAt(int originalItemPosition) {
        T t = items.get(originalItemPosition);
        return t.getViewType();
    }

    @Override
    public boolean isLazyLoad() {
        // Read as (adapter exists and its auto-load is on) or the superclass answer, so before
        // initView only the superclass decides.
        return adapter != null && adapter.isAutoLoadEnabled() || super.isLazyLoad();
    }

    /**
     * Shows the footer and clears any earlier failure mark before asking the presenter for the
     * next page.
     */
    public void startLoading() {
        if (bottomLoadingView != null) {
            bottomLoadingView.setVisibility(View.VISIBLE);
            bottomLoadingView.setShowLoadFail(false);
        }
        presenter.loadNextPage();
    }

    public int getRecyclerId() {
        return R.id.layout_recycleview;
    }

    public void scrollToTopSmooth() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    public abstract int getPageLayoutId();

    /**
     * Forwards every scroll-state change, not only idle, to onScrollStateIdle, and every scroll
     * step to onScrolledDelta.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            onScrollStateIdle(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            onScrolledDelta(recyclerView, dx, dy);
        }
    };

    private Runnable refreshRunnable = new Runnable() {

        @Override
        public void run() {
            onReset();
        }
    };
}
