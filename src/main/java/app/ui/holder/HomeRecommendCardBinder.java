/*
 * Binds a home recommend card: a LinearLayout root with a horizontal icon row, a title and a
 * recycler list, each wrapped in a new holder through attach. The ids come from two R classes: the
 * imported one for the horizontal row and a fully qualified one for the title, the list and the
 * default layout.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.lib.R;

/**
 * 首页推荐卡片视图绑定器
 */
public final class HomeRecommendCardBinder extends ViewBinder {

	/**
	 * 根布局
	 */
	public LinearLayout rootLayout;

	/**
	 * 无背景横向布局
	 */
	public HorizontalIconHolder horizontalList;

	/**
	 * 推荐卡片的标题
	 */
	public HomeItemTitleHolder titleView;

	/**
	 * 推荐卡片的列表布局
	 */
	public RecycleViewBinding recyclerView;

	@Override
	public HomeRecommendCardBinder bindView(View view, View parent, int index) {
		if (view == null) {
			view = parent;
		}
		// A non-LinearLayout root throws ClassCastException here, before any holder is created.
		rootLayout = ((LinearLayout) (view));
		// Only this id uses the imported R class; the two below are fully qualified, so each must
		// match the class that declares it.
		horizontalList = (HorizontalIconHolder) (new HorizontalIconHolder()).attach(rootLayout.findViewById(R.id.layout_horizontal_10_no_bg));
		titleView = (HomeItemTitleHolder) (new HomeItemTitleHolder()).attach(rootLayout.findViewById(net.pro.playmods.R.id.fragment_home_item_title));
		recyclerView = (RecycleViewBinding) (new RecycleViewBinding()).attach(rootLayout.findViewById(net.pro.playmods.R.id.layout_recycleview));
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
	public HomeRecommendCardBinder inflate(LayoutInflater inflater) {
		// The default layout also comes from the fully qualified R class, not the imported one.
		return inflate(inflater, net.pro.playmods.R.layout.fragment_home_item_card_recommend);
	}

	@Override
	public HomeRecommendCardBinder inflate(LayoutInflater inflater, int layoutId) {
		return inflate(inflater, layoutId, null);
	}

	@Override
	public HomeRecommendCardBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
		return inflate(inflater, layoutId, parent, true);
	}

	@Override
	public HomeRecommendCardBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
		// A non-null parent with the flag true makes the inflater return parent, which is then
		// cast and searched.
		return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
	}

}
