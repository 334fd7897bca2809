/*
 * Binds the category info screen, a ScrollView that holds a hot section, a game section and an app
 * section, each kept as an outer LinearLayout plus its content widget. The hot section also gets a
 * HorizontalImageHolder attached to a horizontal row. bindView fills all the fields through
 * lookups on scrollRoot and returns this, and the inflate overloads only supply defaults before
 * calling it.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dalbera.android.widget.gridview.GameCategoryHotCategoryLayout;
import com.dalbera.lib.widget.custom.CustomGridLayout;

import net.pro.playmods.R;

/**
 * 游戏分类信息视图绑定器
 */
public final class GameCategoryInfoBinder extends ViewBinder {

	/**
	 * ScrollView根布局
	 */
	public ScrollView scrollRoot;

	/**
	 * 热门分类布局
	 */
	public LinearLayout hotLayout;

	/**
	 * 热门分类布局的内容
	 */
	public GameCategoryHotCategoryLayout hotContent;

	/**
	 * 横向布局
	 */
	public HorizontalImageHolder hotList;

	/**
	 * 游戏分类布局
	 */
	public LinearLayout gameLayout;

	/**
	 * 游戏分类布局的内容
	 */
	public CustomGridLayout gameContent;

	/**
	 * 应用分类布局
	 */
	public LinearLayout appLayout;

	/**
	 * 应用分类布局的内容
	 */
	public CustomGridLayout appContent;

	@Override
	public GameCategoryInfoBinder bindView(View view, View parent, int index) {
		if (view == null) {
			view = parent;
		}
		// The cast needs a ScrollView root, whether it comes from the inflated layout or from the
		// parent fallback; any other type throws ClassCastException.
		scrollRoot = ((ScrollView) (view));
		hotLayout = scrollRoot.findViewById(R.id.fragment_game_category_info_hot_layout);
		hotContent = scrollRoot.findViewById(R.id.fragment_game_category_info_hot_content);
		// This id is read from a separately qualified R class, unlike every other lookup here, so
		// it must match the id that class assigns to the horizontal row in this tree.
		hotList = (HorizontalImageHolder) (new HorizontalImageHolder()).attach(scrollRoot.findViewById(com.dalbera.lib.R.id.layout_horizontal_10));
		gameLayout = scrollRoot.findViewById(R.id.fragment_game_category_info_game_layout);
		gameContent = scrollRoot.findViewById(R.id.fragment_game_category_info_game_content);
		appLayout = scrollRoot.findViewById(R.id.fragment_game_category_info_app_layout);
		appContent = scrollRoot.findViewById(R.id.fragment_game_category_info_app_content);
		return this;
	}

	@Override
	public View getRootView() {
		return scrollRoot;
	}

	@Override
	public int getViewType() {
		return 1;
	}

	@Override
	public GameCategoryInfoBinder inflate(LayoutInflater inflater) {
		return inflate(inflater, R.layout.fragment_game_category_info);
	}

	@Override
	public GameCategoryInfoBinder inflate(LayoutInflater inflater, int layoutId) {
		return inflate(inflater, layoutId, null);
	}

	@Override
	public GameCategoryInfoBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
		// With a non-null parent and attachToRoot true, LayoutInflater.inflate returns the parent
		// itself, so bindView then casts and searches that parent.
		return inflate(inflater, layoutId, parent, true);
	}

	@Override
	public GameCategoryInfoBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
		return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
	}

}
