/*
 * Binds a SwipeRefreshLayout root that holds a recycler list and a loading layout. Each of the two
 * is wrapped in a new binding object through attach. The inflate overloads fill in the layout,
 * parent and attach flag before calling bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalbera.archive.R;

/**
 * 游戏插件下拉刷新列表视图绑定器
 */
public final class GameSwipeListBinder extends ViewBinder {

	/**
	 * 下拉刷新功能的根布局
	 */
	public SwipeRefreshLayout swipeLayout;

	/**
	 * 下拉刷新的列表
	 */
	public RecycleViewBinding recyclerList;

	/**
	 * 加载布局
	 */
	public GameLoadingBinding loadingLayout;

	@Override
	public GameSwipeListBinder bindView(View view, View parent, int index) {
		if (view == null) {
			view = parent;
		}
		// The cast needs the androidx SwipeRefreshLayout as root, or it throws ClassCastException.
		swipeLayout = ((SwipeRefreshLayout) (view));
		// Both lookups search the whole subtree under swipeLayout and use ids from the imported R
		// class; a missing id hands null to attach.
		recyclerList = (RecycleViewBinding) (new RecycleViewBinding()).attach(swipeLayout.findViewById(R.id.layout_recycleview));
		loadingLayout = (GameLoadingBinding) (new GameLoadingBinding()).attach(swipeLayout.findViewById(R.id.game_plugin_loading_layout));
		return this;
	}

	@Override
	public View getRootView() {
		return swipeLayout;
	}

	@Override
	public int getViewType() {
		return 1;
	}

	@Override
	public GameSwipeListBinder inflate(LayoutInflater inflater) {
		return inflate(inflater, R.layout.game_plugin_swipe_list);
	}

	@Override
	public GameSwipeListBinder inflate(LayoutInflater inflater, int layoutId) {
		return inflate(inflater, layoutId, null);
	}

	@Override
	public GameSwipeListBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
		// The attach flag defaults to true; it only takes effect when parent is non-null, and then
		// LayoutInflater returns parent rather than the new root.
		return inflate(inflater, layoutId, parent, true);
	}

	@Override
	public GameSwipeListBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
		return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
	}

}
