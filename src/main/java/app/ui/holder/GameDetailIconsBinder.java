/*
 * Binds a FrameLayout that holds the mod icon and the update icon of the game detail pager.
 * bindView caches both RatioColorFilterImageView children after the inflate chain supplies the
 * view.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.icon.RatioColorFilterImageView;

/**
 * 游戏详情页面的模组和更新图标组合视图绑定器
 */
public final class GameDetailIconsBinder extends ViewBinder {

	/**
	 * 模组和更新图标组合的根布局
	 */
	public FrameLayout rootLayout;

	/**
	 * 模组图标
	 */
	public RatioColorFilterImageView modIcon;

	/**
	 * 更新图标
	 */
	public RatioColorFilterImageView updateIcon;

	@Override
	public GameDetailIconsBinder bindView(View view, View parent, int index) {
		if (view == null) {
			view = parent;
		}
		// The view must be a FrameLayout, or the cast throws ClassCastException before either icon
		// is looked up.
		rootLayout = ((FrameLayout) (view));
		modIcon = rootLayout.findViewById(R.id.fragment_game_detail_pager_icons_mod);
		updateIcon = rootLayout.findViewById(R.id.fragment_game_detail_pager_icons_update);
		return this;
	}

	@Override
	public View getRootView() {
		return rootLayout;
	}

	@Override
	public int getViewType() {
		// Returns the constant 1, the same value every binder shown here returns, whatever views
		// are bound.
		return 1;
	}

	@Override
	public GameDetailIconsBinder inflate(LayoutInflater inflater) {
		// The default layout and both child ids come from the one imported R class, so they
		// resolve against the same resource set.
		return inflate(inflater, R.layout.fragment_game_detail_pager_icons);
	}

	@Override
	public GameDetailIconsBinder inflate(LayoutInflater inflater, int layoutId) {
		return inflate(inflater, layoutId, null);
	}

	@Override
	public GameDetailIconsBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
		return inflate(inflater, layoutId, parent, true);
	}

	@Override
	public GameDetailIconsBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
		// Passing attachToRoot false with a parent returns the inflated FrameLayout unattached,
		// and parent is then used only for layout parameters.
		return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
	}

}
