/*
 * Binds the game sort list screen: a LinearLayout root with a tab container and its
 * PagerTabLayout, a pull-to-refresh list wrapped in RecyclePullHolder, and a discover item wrapped
 * in GameDiscoverHolder. Every inflate overload ends in bindView, which assigns the fields in
 * order and returns this.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalbera.lib.widget.tabwidget.PagerTabLayout;

import net.pro.playmods.R;

/**
 * 游戏排序列表视图绑定器
 */
public final class GameSortListBinder extends ViewBinder {

	/**
	 * 根布局
	 */
	public LinearLayout rootLayout;

	/**
	 * TAB布局
	 */
	public FrameLayout tabLayout;

	/**
	 * TAB内容布局
	 */
	public PagerTabLayout tabContent;

	/**
	 * 下拉刷新列表布局
	 */
	public RecyclePullHolder pullList;

	/**
	 * 游戏发现项布局
	 */
	public GameDiscoverHolder discoverItem;

	@Override
	public GameSortListBinder bindView(View view, View parent, int index) {
		if (view == null) {
			view = parent;
		}
		// A root that is not a LinearLayout throws ClassCastException here, and no field is
		// assigned.
		rootLayout = ((LinearLayout) (view));
		tabLayout = rootLayout.findViewById(R.id.fragment_game_sort_list_layout_tab_layout);
		tabContent = rootLayout.findViewById(R.id.fragment_game_sort_list_layout_tab_content);
		// Included sub-layouts are found by their own ids within the root and handed to new
		// holders; an id missing from the tree passes null to attach.
		pullList = (RecyclePullHolder) (new RecyclePullHolder()).attach(rootLayout.findViewById(R.id.layout_recycleview_pull));
		discoverItem = (GameDiscoverHolder) (new GameDiscoverHolder()).attach(rootLayout.findViewById(R.id.fragment_game_discover_item_layout));
		return this;
	}

	@Override
	public View getRootView() {
		return rootLayout;
	}

	@Override
	public int getViewType() {
		return 1;
	}

	@Override
	public GameSortListBinder inflate(LayoutInflater inflater) {
		return inflate(inflater, R.layout.fragment_game_sort_list_layout);
	}

	@Override
	public GameSortListBinder inflate(LayoutInflater inflater, int layoutId) {
		// A custom layoutId keeps these lookups, so that layout needs a LinearLayout root and the
		// same ids.
		return inflate(inflater, layoutId, null);
	}

	@Override
	public GameSortListBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
		return inflate(inflater, layoutId, parent, true);
	}

	@Override
	public GameSortListBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
		// The returned binder is this one, now filled, so inflate(...).tabContent can be read
		// directly.
		return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
	}

}
