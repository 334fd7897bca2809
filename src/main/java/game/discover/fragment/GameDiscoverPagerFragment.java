/*
 * Hosts two tabs under a search action bar: the featured discover list and the category list. Each
 * tab's arguments tell it to show no title of its own. initTabs adds the tabs to the presenter in
 * the same order as getTabTitles, so the two must change together. Taps on the search field go
 * through SearchInputClickListener back to this fragment.
 */
package game.discover.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import app.base.ui.ViewPagerTabFragment;
import app.ui.holder.ViewPagerTitleHolder;

import app.game.category.GameCategoryInfoFragment;
import app.game.discover2.DiscoverPresenter;

public class GameDiscoverPagerFragment extends ViewPagerTabFragment<DiscoverPresenter, ViewPagerTitleHolder>
{
	public GameDiscoverPagerFragment()
	{
	}
	
	@Override
	public void initTabs()
	{
		GameDiscoverFragment gameDiscoverFragment = new GameDiscoverFragment();
		Bundle gameDiscoverArgs = new Bundle();
		gameDiscoverArgs.putBoolean("has_title", false);
		gameDiscoverFragment.setArguments(gameDiscoverArgs);
		presenter.add(gameDiscoverFragment);
		GameCategoryInfoFragment gameCategoryInfoFragment = new GameCategoryInfoFragment();
		Bundle gameCategoryInfoArgs = new Bundle();
		gameCategoryInfoArgs.putBoolean("has_title", false);
		gameCategoryInfoFragment.setArguments(gameCategoryInfoArgs);
		presenter.add(gameCategoryInfoFragment);
	}
	
	@Override
	public String[] getTabTitles()
	{
		return new String[]{
			LibApplication.instance.getString(R.string.playmods_text_featured),
			LibApplication.instance.getString(R.string.playmods_text_category)
		};
	}
	
	@Override
	public void initView(View root, LayoutInflater inflater)
	{
		super.initView(root, inflater);
		actionBar.setMain(true);
		// The search field is not typed into here. A tap on it is handled by the listener set
		// next.
		actionBar.setSearchEditable(false);
		actionBar.setSearchInputLayoutClickListener(new SearchInputClickListener(this));
	}
	
	@Override
	public int getContentLayoutId()
	{
		return net.pro.playmods.R.layout.actionbar_search_layout;
	}
	
	@Override
	public String getPageName()
	{
		return "GameDiscoverNewFragment";
	}
	
	@Override
	public int getMenuId()
	{
		return net.pro.playmods.R.menu.menu_down;
	}
}
