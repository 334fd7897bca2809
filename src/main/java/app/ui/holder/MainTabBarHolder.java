/*
 * Binds the main screen's tab bar, a PagerTabLayout with four tab item views, and keeps each tab
 * in a public field. The default inflate path loads the main tab layout and attaches it to a
 * parent when one is supplied. bindView then resolves the four tabs beneath the root.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.android.widget.text.tab.MainTabRecommendItemView;
import com.dalbera.android.widget.text.tab.MainTabUserItemView;
import com.dalbera.android.widget.text.tab.MainTableItemView;
import com.dalbera.lib.widget.tabwidget.PagerTabLayout;

import net.pro.playmods.R;

public final class MainTabBarHolder
		extends BaseViewHolder {

	public PagerTabLayout mView;

	/**
	 * The field names do not follow the view types: gameTab is the MainTabRecommendItemView, while
	 * recommendTab is a plain MainTableItemView.
	 */
	public MainTabRecommendItemView gameTab;

	public MainTableItemView recommendTab;

	public MainTableItemView rankingTab;

	/**
	 * findViewById's result is cast to each field's type on assignment, so a layout with a
	 * different view class at one of these ids throws ClassCastException.
	 */
	public MainTabUserItemView managerTab;
	@Override
	public View getRootView() {
        return mView;
    }

    @Override
    public MainTabBarHolder bindView(View view, View parent, int position) {
        mView = (PagerTabLayout) (view != null ? view : parent);
		recommendTab = mView.findViewById(R.id.layout_main_tab_recommend);
		gameTab = mView.findViewById(R.id.layout_main_tab_game);
		rankingTab = mView.findViewById(R.id.layout_main_tab_ranking);
		managerTab = mView.findViewById(R.id.layout_main_tab_manager);
        return this;
    }

    @Override
    public MainTabBarHolder inflate(LayoutInflater inflater) {
		return inflate(inflater, R.layout.fragment_main_tab);
    }

    @Override
    public MainTabBarHolder inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public MainTabBarHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public MainTabBarHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToRoot) {
        return bindView(inflater.inflate(resId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
