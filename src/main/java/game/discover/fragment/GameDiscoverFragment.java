/*
 * Shows a pull-to-refresh list of discover items with a GameDiscoverHeaderFragment, held in a
 * field, as its header. The presenter sends two header data sets through the DiscoverItemView
 * callbacks. Both go to the same header instance, and only the pager callback makes the header
 * render. Page shown and hidden events are passed on so the header's auto-scroll tracks
 * visibility. createViewHolder and getItemLayout map the same view types, so a new type must be
 * added to both.
 */
package game.discover.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.bean.EntityResponseBean;

import app.discover.holder.DiscoverHorizontalHolder;
import app.discover.holder.GameDiscoverTopicHolder;
import app.home.holder.TorsanorGameHolder;
import app.home.holder.HomeDonateRankingHolder;

import app.base.ui.BaseFragment;
import app.base.ui.LinearRecycleFragment;
import app.ui.holder.RecyclePullHolder;

import app.ui.page.PageUtils;

import app.recycler.list.BaseNewHolder;

import app.game.discover2.DiscoverListPresenter;
import game.discover.DiscoverItemView;

import java.util.List;

import net.pro.playmods.R;

public class GameDiscoverFragment extends LinearRecycleFragment<DiscoverListPresenter, GameDiscoverItemBean, RecyclePullHolder>
	implements DiscoverItemView
{
	/**
	 * Created along with the list fragment, not lazily, so the load callbacks can store data in it
	 * before its view exists.
	 */
	public GameDiscoverHeaderFragment headerFragment = new GameDiscoverHeaderFragment();
	
	public GameDiscoverFragment()
	{
		
	}
	
	/**
	 * Forwards to the header as well, so its pager auto-scroll follows this page.
	 */
	@Override
	public void onPageShown()
	{
		super.onPageShown();
		if (headerFragment != null)
		{
			headerFragment.onPageShown();
		}
	}
	
	@Override
	public void onDone()
	{
		// When the first item is fully in view the list is at its top, so the spinner is shown and
		// a full reload starts. Anywhere else the base handling runs.
		if(layoutManager.findFirstCompletelyVisibleItemPosition() == 0){
			refreshLayout.setRefreshing(true);
			onRefresh();
		}else{
			super.onDone();
		}
	}
	
	@Override
	public void onPageHidden()
	{
		super.onPageHidden();
		if (headerFragment != null)
		{
			headerFragment.onPageHidden();
		}
	}
	
	@Override
	public void initView(View root, LayoutInflater inflater)
	{
		super.initView(root, inflater);
		recyclerView.setDividerHeight(10f);
		recyclerView.setHorizontalDrawable(null);
		addHeader(inflater);
	}
	
	@Override
	public BaseFragment createHeaderFragment()
	{
		// Returns the field instance, the same object the icon and pager callbacks write to, not a
		// new fragment.
		return headerFragment;
	}
	
	// View types: 1000 topic, 1002 donate ranking, 102 torsanor game
	@Override
	public BaseNewHolder createViewHolder(View view, int viewType)
	{
		if (viewType == 1000)
		{
			return new GameDiscoverTopicHolder(view, adapter);
		}
		else if (viewType == 1002)
		{
			return new HomeDonateRankingHolder(view, adapter).hideExtra().setMonthly(true);
		}
		else if (viewType == 102)
		{
			return new TorsanorGameHolder(view, adapter);
		}
		else
		{
			// Any view type other than the three above falls back to the horizontal holder, and
			// getItemLayout uses the same fallback.
			return new DiscoverHorizontalHolder(view, adapter);
		}
	}
	
	/**
	 * The bean data feeds the header icon row, not the pager.
	 */
	@Override
	public void onDiscoverIconsLoaded(EntityResponseBean<List<AdBean>> bean)
	{
		if (PageUtils.isSuccess(bean))
		{
			// Only stores the list. Nothing is drawn until refreshData runs from the pager
			// callback.
			headerFragment.showIconButtons(bean.data);
		}
	}
	
	/**
	 * The bean data fills the pager items; the header shows them even when the response is not
	 * valid: at once when its view is there, else as soon as it is.
	 */
	@Override
	public void onDiscoverPagerAdsLoaded(EntityResponseBean<List<AdBean>> bean)
	{
		if (PageUtils.isSuccess(bean))
		{
			headerFragment.showPagerAds(bean.data);
		}
		if (headerFragment.rootView != null)
		{
			headerFragment.refreshData();
		}
		else
		{
			headerFragment.markVisible();
		}
	}
	
	@Override
	public String getPageName()
	{
		return "GameDiscoverFragment";
	}
	
	@Override
	public int getItemLayout(Context context, int viewType)
	{
		if (viewType == 1000)
		{
			return R.layout.fragment_game_discover_topic_layout;
		}
		else if (viewType == 1002)
		{
			return R.layout.fragment_home_item_donate_ranking;
		}
		else if (viewType == 102)
		{
			return R.layout.fragment_home_item_torsanor_game;
		}
		else
		{
			return R.layout.fragment_game_discover_horizontal_layout;
		}
	}
}
