/*
 * Runs a paged list inside a floating window. bindView wires an optional SwipeRefreshLayout, the
 * RecyclerView, a status text and a Lottie loading animation; after that, onRefresh, scrolling to
 * the end, or a footer tap calls loadData with the current page. Results come back through
 * onDataLoaded, onLoadError and onLoadFinished, which fill the shared items list, keep page,
 * hasMore and loading in step, and switch between the loading, content, empty and error views.
 * While a later page loads, one GamePluginBottomBean footer is appended, and it is removed again
 * when data arrives.
 */
package gameplugin.floating.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback4.Destroyable;
import app.util.Dimens;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.dalbera.archive.R;
import com.dalbera.archive.floating.GamePluginBottomBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.widget.recycler.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 浮窗RecyclerView
 */
public abstract class FloatingRecycleHelper<T extends BaseBean> implements LoadMoreListener, SwipeRefreshLayout.OnRefreshListener, Destroyable
{
    public FloatingBottomAdapter adapter;
    /**
     * The adapter is given this same list object, so changes made here show after
     * notifyDataSetChanged.
     */
    public List<BaseBean> items = new ArrayList<>();
    /**
     * A single footer instance is reused for every page; its isAdd flag records whether it is
     * currently in items.
     */
    public GamePluginBottomBean bottomBean = new GamePluginBottomBean();
    public LinearLayoutManager layoutManager;

    public SwipeRefreshLayout refreshLayout;
    public CustomRecyclerView recyclerView;

    public View loadingLayout;
    public TextView statusText;
    public LottieAnimationView loadingAnimation;

    /**
     * Next page to request: onRefresh resets it to 1, and each successful onDataLoaded advances
     * it.
     */
    public int page = 1;

    /**
     * loading is true from loadNextPage until onLoadFinished and blocks overlapping page loads;
     * requesting gates loadMore; hasMore starts false, so paging waits for a full first page.
     */
    public boolean loading;
    public boolean requesting;
    public boolean hasMore;

    public Context context;

    public int getPageSize() {
        // A page whose size equals this value is taken to mean that more pages exist.
        return 10;
    }

    public abstract int getRefreshLayoutId();

    public abstract int getRecyclerViewId();

    public abstract int getStatusTextId();

    public abstract int getAnimationId();

    public abstract int getErrorIconRes();

    public abstract int getEmptyIconRes();

    public abstract FloatingBottomAdapter createAdapter();

    public LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false);
    }

    public void bindView(View view)
    {
        // The context is stored first because createLayoutManager, called further down, builds the
        // manager with it.
        this.context = view.getContext();
        this.loadingLayout = view.findViewById(R.id.game_plugin_loading_layout);
        int refreshLayoutRid = getRefreshLayoutId();
        // An id of 0 or less means there is no pull-to-refresh; refreshLayout then stays null, and
        // the other methods check for that.
        if (refreshLayoutRid > 0) {
            this.refreshLayout = view.findViewById(refreshLayoutRid);
            if (this.refreshLayout != null) {
                this.refreshLayout.setOnRefreshListener(this);
            }
        }
        this.recyclerView = view.findViewById(getRecyclerViewId());
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                int itemCount = items.size();
                int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // Paging starts only with at least 10 items and the last item fully visible: with
                // 10 items, position 9 fully shown calls loadNextPage, but position 8 does not.
                // This 10 is a literal, not getPageSize.
                if (itemCount < 10 || lastVisibleItemPosition != itemCount - 1) {
                    return;
                }
                loadNextPage();
            }
        });
        this.adapter = createAdapter();
        if (this.adapter != null) {
            this.adapter.setItems(this.items);
            // The adapter passes this helper to each footer holder, so a footer tap reaches
            // onLoadMore.
            this.adapter.setLoadMoreListener(this);
        }
        this.layoutManager = createLayoutManager();
        this.layoutManager.setSmoothScrollbarEnabled(false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setDividerHeight(0.5f);
        this.recyclerView.setHorizontalDrawable(this.context.getResources().getDrawable(R.color.color_line));
        configureRecycler(this.recyclerView);
        this.statusText = view.findViewById(getStatusTextId());
        this.statusText.setPadding(0, Dimens.dp30, 0, 0);
        // Tapping the status text runs loadMore, which restarts from page 1.
        this.statusText.setOnClickListener(new FloatingRecycleLoadClickListener(this));
        this.loadingAnimation = view.findViewById(getAnimationId());
        this.loadingAnimation.setImageAssetsFolder("images");
        this.loadingAnimation.setAnimation("file_transfer_open_hot.json");
        this.loadingAnimation.setRepeatCount(LottieDrawable.INFINITE);
        this.loadingAnimation.setSpeed(2.0f);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.loadingAnimation.getLayoutParams();
        layoutParams.topMargin = Dimens.dp70;
    }

    public void configureRecycler(CustomRecyclerView recyclerView) {
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and reload both restart from page 1; items are cleared only when that
        // page arrives, so old rows stay visible until then.
        this.page = 1;
        loadData(this.page);
    }

    public boolean isRefreshing() {
        return this.refreshLayout != null && this.refreshLayout.isRefreshing();
    }

    public void loadNextPage() {
        // No more pages, a refresh in progress, or a page load already running each make the call
        // do nothing, so repeated scroll events request a page only once.
        if (!this.hasMore) {
            return;
        }
        if (isRefreshing() || this.loading) {
            return;
        }
        if (this.refreshLayout != null) {
            // Pull-to-refresh is disabled while a page loads and is re-enabled in onLoadFinished.
            this.refreshLayout.setEnabled(false);
        }
        this.loading = true;
        // Grid managers get no footer; GridLayoutManager extends LinearLayoutManager, so
        // createLayoutManager may return one.
        if (!(this.layoutManager instanceof GridLayoutManager)) {
            // View type 1 marks the footer for getItemViewType; its text comes from
            // playmods_floating_bottom, and it cannot be tapped while the load runs.
            this.bottomBean.setViewType(1);
            this.bottomBean.name = LibApplication.instance.getResources().getString(R.string.playmods_floating_bottom);
            this.bottomBean.clickable = false;
            // isAdd stops a duplicate footer; onDataLoaded clears it when the footer is removed,
            // so a later page adds it again.
            if (!this.bottomBean.isAdd) {
                this.items.add(this.bottomBean);
                this.adapter.notifyDataSetChanged();
                this.bottomBean.isAdd = true;
            }
        }
        loadData(this.page);
    }

    public void reload() {
        showLoading();
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    public void showContent() {
        this.recyclerView.setVisibility(View.VISIBLE);
        this.statusText.setVisibility(View.GONE);
        this.loadingAnimation.setVisibility(View.GONE);
        this.loadingLayout.setVisibility(View.GONE);
    }

    public void loadMore() {
        // Both this method and onDataLoaded set requesting, and only a first-page error clears it,
        // so once a load has succeeded further status taps do nothing.
        if (this.requesting) {
            return;
        }
        this.requesting = true;
        onRefresh();
    }

    public void onDataLoaded(EntityResponseBean<ArrayDataBean<T>> entityResponseBean) {
        this.requesting = true;
        try {
            List<T> list = entityResponseBean.data.list;
            // On the first page the subclass hook sees the raw list before old rows are cleared,
            // so the new page replaces them.
            if (this.page == 1) {
                onDataReceived(list);
                this.items.clear();
            }
            // The footer is dropped whatever the page, and isAdd is reset so that the next
            // loadNextPage adds it again.
            this.items.remove(this.bottomBean);
            this.bottomBean.isAdd = false;
            this.items.addAll(list);
            // With a page size of 10, a page of 10 items sets hasMore, so scrolling may fetch page
            // 2; a page of 7 ends paging.
            if (list.size() == getPageSize()) {
                this.hasMore = true;
            } else {
                this.hasMore = false;
            }
            this.adapter.notifyDataSetChanged();
            // Later pages only refresh the adapter; the empty and content views are decided by the
            // first page alone.
            if (this.page == 1) {
                if (this.items.isEmpty()) {
                    showEmpty();
                } else {
                    showContent();
                }
            }
            // page advances only if every step above succeeds; an exception, such as one from a
            // null data field, is printed and leaves page unchanged.
            this.page++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDataReceived(List<T> newData) {
    }

    public void showLoading() {
        this.recyclerView.setVisibility(View.GONE);
        this.statusText.setVisibility(View.GONE);
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.loadingAnimation.setVisibility(View.VISIBLE);
        this.loadingAnimation.playAnimation();
    }

    public void showError() {
        this.recyclerView.setVisibility(View.GONE);
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.loadingAnimation.setVisibility(View.GONE);
        this.statusText.setText(R.string.playmods_data_fail);
        this.statusText.setVisibility(View.VISIBLE);
        this.statusText.setClickable(true);
        // Puts the error icon above the text and leaves the text tappable for loadMore.
        this.statusText.setCompoundDrawablesWithIntrinsicBounds(0, getErrorIconRes(), 0, 0);
    }

    public void showEmpty() {
        this.recyclerView.setVisibility(View.GONE);
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.loadingAnimation.setVisibility(View.GONE);
        this.statusText.setText(R.string.playmods_data_none);
        this.statusText.setVisibility(View.VISIBLE);
        this.statusText.setClickable(false);
        this.statusText.setCompoundDrawablesWithIntrinsicBounds(0, getEmptyIconRes(), 0, 0);
    }

    public void onLoadError(EntityResponseBean<ArrayDataBean<T>> entityResponseBean) {
        // A first-page failure shows the error view and clears requesting, so the status text can
        // retry.
        if (this.page == 1) {
            this.requesting = false;
            showError();
        } else if (!(this.layoutManager instanceof GridLayoutManager)) {
            // On later pages the footer becomes a tappable failure row; a tap calls onLoadMore,
            // which requests the same page again once onLoadFinished has cleared loading, because
            // page was not advanced.
            this.bottomBean.clickable = true;
            this.bottomBean.name = LibApplication.instance.getResources().getString(R.string.playmods_data_fail);
            this.adapter.notifyDataSetChanged();
        }
    }

    public void onLoadFinished(EntityResponseBean<ArrayDataBean<T>> entityResponseBean) {
        // Until this clears the loading guard, loadNextPage turns every call away; it also stops
        // the refresh spinner.
        this.loading = false;
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(false);
            this.refreshLayout.setEnabled(true);
        }
    }

    /**
     * Fetch hook for page i; it is empty here, so unless it is overridden nothing is requested and
     * the views stay as they were.
     */
    public void loadData(int i) {
    }

    @Override
    public void onDestroy() {

    }
}
