/*
 * Builds a page around the subclass's content view with three optional decorations, each switched
 * on by an overridable method. These are a toolbar-style action bar, a loading/empty/failure state
 * overlay, and swipe-to-refresh. initView assembles them in a fixed order: action bar first, then
 * the state overlay wrapped around a target view, then the refresh layout lookup. showState,
 * onDismiss2, onClear and onLoadMore switch the overlay between its loading, message, failure and
 * hidden looks. The loadFailed flag set here tells the retry listener whether a tap should reload.
 * Refreshing releases the presenter and reloads, showing the overlay's loader only when the swipe
 * spinner is idle.
 */
package app.base.ui;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.widget.actionbar.ActionBasicLayout;
import com.dalbera.lib.widget.icon.FitScaleImageView;
import com.dalbera.lib.widget.recycler.CustomSwipeRefreshLayout;

import app.ui.holder.LoadingHolder;
import app.ui.page.BasePresenter;
import app.util.Dimens;
import app.util.ViewUtils;

public abstract class TitleFragment<Presenter extends BasePresenter> extends BaseFragment<Presenter> implements SwipeRefreshLayout.OnRefreshListener {

    public ActionBasicLayout actionBar = null;

    public CustomSwipeRefreshLayout refreshLayout = null;

    /**
     * True only between onDismiss2 and the next showState; read by the retry listener to choose
     * reload over onEmptyClick.
     */
    public boolean loadFailed = false;

    public LoadingHolder pageState = new LoadingHolder();

    /**
     * The id returned here is inflated as the action bar in initView, not as the page body; zero
     * or less means no action bar is built.
     */
    public int getContentLayoutId() {
        return presenter.getLayoutId();
    }

    public int getMenuId() {
        return 0;
    }

    public int getPullLayoutId() {
        return R.id.layout_recycleview_pull;
    }

    public CharSequence getTitleText() {
        return presenter.getTitle();
    }

    public boolean isTitleVisible() {
        return presenter.isTitleVisible();
    }

    public int getBackIcon() {
        return R.drawable.drawable_selector_actionbar_back;
    }

    public int getEmptyIcon() {
        return R.drawable.icon_loading_none;
    }

    public boolean isActionBarOnTop() {
        return presenter.isActionBarOnTop();
    }

    /**
     * Zero wraps the whole content view in the state overlay; a positive id wraps only that
     * descendant.
     */
    public int getRefreshTargetId() {
        return 0;
    }

    /**
     * Gates all overlay work: while this returns false, pageState is never inflated and every
     * state method is a no-op.
     */
    public boolean isStateViewReady() {
        return false;
    }

    public boolean isRefreshing() {
        return refreshLayout != null && refreshLayout.isRefreshing();
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        int actionBarLayout = getContentLayoutId();
        if (actionBarLayout > 0) {
            this.actionBar = (ActionBasicLayout) ViewUtils.inflateView(activity, actionBarLayout);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup rootView;
            // On top, the bar sits above the content in a vertical LinearLayout. Otherwise both go
            // into a FrameLayout with the bar added last, so it is drawn over the content.
            if (isActionBarOnTop()) {
                rootView = new LinearLayout(activity);
                ((LinearLayout) rootView).setOrientation(LinearLayout.VERTICAL);
                rootView.addView(this.actionBar);
                rootView.addView(view, params);
            } else {
                rootView = new FrameLayout(activity);
                rootView.addView(view, params);
                rootView.addView(this.actionBar);
            }
            int menuId = getMenuId();
            if (menuId > 0) {
                this.actionBar.inflateMenu(menuId);
            }
            // The hosting activity must be an AppCompatActivity, or this cast throws.
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            appCompatActivity.setSupportActionBar(this.actionBar);
            appCompatActivity.getSupportActionBar().setTitle(getTitleText());
            this.actionBar.setNavigationIcon(getBackIcon());
            this.actionBar.setNavigationOnClickListener(new BackClickListener(this));
            this.actionBar.setTitleOnClickListener(new TitleClickListener(this));
            // Replaces the fragment's root with the new container, so the content view is now a
            // child of it.
            this.rootView = rootView;
        }
        if (isStateViewReady()) {
            pageState.inflate(this.inflater);
            pageState.loadingText.setOnClickListener(new RetryClickListener(this));
            View targetView = view;
            if (getRefreshTargetId() > 0) {
                targetView = view.findViewById(getRefreshTargetId());
            }
            // If the target has a parent (true whenever an action bar was built), the overlay
            // takes the target's slot there. Otherwise the overlay itself becomes the fragment's
            // root.
            ViewParent parent = targetView.getParent();
            if (parent != null) {
                ViewGroup parentView = (ViewGroup) parent;
                for (int i = 0; i < parentView.getChildCount(); i++) {
                    View child = parentView.getChildAt(i);
                    if (child.equals(targetView)) {
                        // Adding the overlay at the target's index with the target's layout params
                        // before removing the target keeps the sibling order and sizing unchanged.
                        parentView.addView(pageState.rootLayout, i, targetView.getLayoutParams());
                        parentView.removeView(targetView);
                        break;
                    }
                }
            } else {
                this.rootView = pageState.rootLayout;
            }
            // Index 0 puts the content beneath the state views inside the overlay's frame, so they
            // are drawn over it.
            pageState.rootLayout.addView(targetView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        int pullLayoutId = getPullLayoutId();
        // The default pull id comes from the library layout. If the view is not found or is not a
        // swipe layout, refreshLayout stays null and isRefreshing reports false.
        if (pullLayoutId > 0) {
            View pullView = view.findViewById(pullLayoutId);
            if (pullView instanceof SwipeRefreshLayout) {
                this.refreshLayout = (CustomSwipeRefreshLayout) pullView;
                this.refreshLayout.setColorSchemeColors(LibApplication.instance.getResources().getColor(R.color.color_blue));
                this.refreshLayout.setOnRefreshListener(this);
            }
        }
    }

    public void finishPage() {
        activity.finish();
    }

    public void onEmptyClick() {
    }

    public void retry() {
        refreshData();
    }

    /**
     * The exception is swallowed because pageState's views may not be inflated when
     * isStateViewReady is false.
     */
    public void styleLoadingViews() {
        int margin = Dimens.dp16;
        try {
            pageState.loadingImage.setFitScaleType(FitScaleImageView.FitScaleType.FIT_CENTER_HORIZONTAL_TOP);
            pageState.loadingImage.setPaddingRelative(0, margin, 0, 0);
            pageState.loadingText.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            pageState.loadingText.setPaddingRelative(0, margin, 0, 0);
        } catch (Exception ex) {
        }
    }

    public void showMessage(CharSequence message) {
        showMessage2(message, false);
    }

    public void showMessage2(CharSequence message, boolean loading) {
        showState(message, loading, getEmptyIcon());
    }

    /**
     * Clears loadFailed and clickability so a message or loading state cannot trigger a reload.
     * The loading flag picks between the image and the scrolling text.
     */
    public void showState(CharSequence message, boolean loading, int icon) {
        try {
            if (isStateViewReady()) {
                loadFailed = false;
                pageState.loadingText.setClickable(false);
                if (loading) {
                    pageState.loadingImage.setVisibility(View.VISIBLE);
                    pageState.scrollContent.setVisibility(View.GONE);
                } else {
                    pageState.loadingImage.setVisibility(View.GONE);
                    pageState.scrollContent.setVisibility(View.VISIBLE);
                }
                pageState.loadingText.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
                // A null or empty message falls back to the built-in no-data string.
                if (TextUtils.isEmpty(message)) {
                    pageState.loadingText.setText(R.string.playmods_data_none);
                } else {
                    pageState.loadingText.setText(message);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Failure state: shows the fail icon and string, makes the text clickable, and sets loadFailed
     * so a tap reloads.
     */
    @Override
    public void onDismiss2() {
        try {
            if (isStateViewReady()) {
                pageState.loadingImage.setVisibility(View.GONE);
                pageState.scrollContent.setVisibility(View.VISIBLE);
                pageState.loadingText.setClickable(true);
                pageState.loadingText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_loading_fail, 0, 0);
                pageState.loadingText.setText(R.string.playmods_data_fail);
                loadFailed = true;
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onClear() {
        try {
            if (isStateViewReady()) {
                pageState.loadingImage.setVisibility(View.GONE);
                pageState.scrollContent.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onLoadMore() {
        try {
            if (isStateViewReady()) {
                pageState.loadingImage.setVisibility(View.VISIBLE);
                pageState.scrollContent.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * With no menu id, nothing is cleared and the superclass is not called. With an action bar,
     * the menu goes into the bar rather than into the passed menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        int menuId = getMenuId();
        if (menuId > 0) {
            menu.clear();
            if (this.actionBar != null) {
                this.actionBar.inflateMenu(menuId);
            } else {
                inflater.inflate(menuId, menu);
            }
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.actionBar != null) {
            this.actionBar.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.actionBar != null) {
            this.actionBar.onResume();
        }
    }

    /**
     * During a swipe refresh, the overlay loader is skipped so only the swipe spinner shows
     * progress.
     */
    @Override
    public void refreshData() {
        if (!isRefreshing()) {
            onLoadMore();
        }
        super.refreshData();
    }

    @Override
    public void onRefresh() {
        // The presenter is released before reloading, so the refresh starts from fresh presenter
        // state.
        presenter.release();
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release();
    }
}
