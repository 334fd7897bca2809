/*
 * Builds the discover header: a looping ad pager, a row of icon buttons and a banner slot. Callers
 * store data with showIconButtons and showPagerAds, then call refreshData. refreshData sets
 * adCount from the stored items, shows or hides each part and starts the banner load. With two or
 * more ads the adapter reports Integer.MAX_VALUE items and getItem folds each position back by
 * modulo, so the pager scrolls without end while BannerAutoScroller drives it between onPageShown
 * and onPageHidden.
 */
package game.discover.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.R;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;

import ad.banner.BannerAdPresenter;
import ad.banner.BannerListenerAdapter;
import ad.base.AdType2;

import app.misc.BannerAutoScroller;
import app.discover.holder.DiscoverAdHolder;
import app.base.ui.ViewPager2Fragment;
import app.recycler.list.BaseNewHolder;

import app.util.ImageLoader;
import app.util.Logger2;

import app.callback4.ViewHolderBinder;

import app.ui.holder.DiscoverBtnItemHolder;
import app.ui.holder.DiscoverHeaderHolder;

import app.game.discover2.DiscoverAdPresenter;
import game.discover.DiscoverAdView;

import java.util.List;

public class GameDiscoverHeaderFragment extends ViewPager2Fragment<DiscoverAdPresenter, AdBean, DiscoverHeaderHolder>
	implements DiscoverAdView
{
	/**
	 * Number of pager ads as of the last refreshData. Items changed after a refresh are not
	 * counted until the next one.
	 */
	private int adCount;
	private BannerAutoScroller pageIndicator = new BannerAutoScroller();
	/**
	 * May stay null until showIconButtons runs. refreshData counts null as zero buttons.
	 */
	private List<AdBean> buttonAds;
	private BannerAdPresenter bannerAdLoader = new BannerAdPresenter();
	
	public GameDiscoverHeaderFragment()
	{
	}
	
	private void loadBanner()
	{
		// No banner is requested on the app's first launch.
		if (LibApplication.instance.isFirstLaunch())
		{
			return;
		}
		Logger2.debugWithTag("dev", "加载发现页banner广告");
		this.bannerAdLoader.setActivity(this.activity).setHandler(this.handler).setPosition(AdType2.BANNER).setListener(new BannerListenerAdapter()
		{
			@Override
			public void onAdLoaded(View ad)
			{
				binding.bannerContainer.setVisibility(View.VISIBLE);
				// Clearing first keeps one banner at a time, since every refreshData starts a new
				// load.
				binding.bannerContainer.removeAllViews();
				binding.bannerContainer.addView(ad);
			}
			
			@Override
			public void onAdFailed()
			{
			}
			
			@Override
			public void onAdHidden(View view)
			{
			
			}
		});
		this.bannerAdLoader.start();
	}
	
	/**
	 * Auto-scroll runs while this page is shown and stops when it is hidden.
	 */
	@Override
	public void onPageShown()
	{
		pageIndicator.startScroll();
	}
	
	@Override
	public void onPageHidden()
	{
		pageIndicator.stopScroll();
	}
	
	@Override
	public void showIconButtons(List<AdBean> buttons)
	{
		this.buttonAds = buttons;
	}
	
	@Override
	public void showPagerAds(List<AdBean> list)
	{
		items.clear();
		items.addAll(list);
	}
	
	@Override
	public int getItemCount()
	{
		// Zero or one ad reports the real count. Two or more report Integer.MAX_VALUE so the pager
		// loops.
		return adCount >= 2 ? Integer.MAX_VALUE : adCount;
	}
	
	@Override
	public AdBean getItem(int position)
	{
		// Keeps the modulo from dividing by zero. For example, with 3 ads, position 30001 gives
		// item 1.
		if (adCount <= 0) adCount = 1;
		return super.getItem(position % adCount);
	}
	
	@Override
	public void initView(View root, LayoutInflater inflater)
	{
		super.initView(root, inflater);
		binding.pagerTabLayout.setItemClickListener(true, new ViewHolderBinder<Integer>()
		{
			@Override
			public void onItemClick(View v, int position, Integer data)
			{
				try
				{
					if (position == 0)
						clickBtn0();
					else if (position == 1)
						clickBtn1();
					else if (position == 2)
						clickBtn2();
					else if (position == 3)
						clickBtn3();
					// Positions 0 to 3 record a statistic first. Any failure here, such as a
					// position past the end of buttonAds or buttonAds still null, is caught and
					// printed, and the tap does nothing more.
					AdBean.checkAndGoto(activity, buttonAds.get(position), true, true);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}
	
	@Override
	public void onPageSelected(int position)
	{
		binding.adIndicator.setSelection(position);
	}
	
	// Empty on purpose: the click is recorded through the @StatisticMethod annotation
	@StatisticMethod(eventId = "Discover", eventKey = "Discover", eventValue = "发现_图标1")
	public static void clickBtn0()
	{
	}
	
	@StatisticMethod(eventId = "Discover", eventKey = "Discover", eventValue = "发现_图标2")
	public static void clickBtn1()
	{
	}
	
	@StatisticMethod(eventId = "Discover", eventKey = "Discover", eventValue = "发现_图标3")
	public static void clickBtn2()
	{
	}
	
	@StatisticMethod(eventId = "Discover", eventKey = "Discover", eventValue = "发现_图标4")
	public static void clickBtn3()
	{
	}
	
	@Override
	public void refreshData()
	{
		int btnCount = buttonAds != null ? buttonAds.size() : 0;
		adCount = items.size();
		// With neither buttons nor ads the whole header is hidden and no banner load starts.
		if (btnCount == 0 && adCount == 0)
		{
			binding.root.setVisibility(View.GONE);
			return;
		}
		else
		{
			binding.root.setVisibility(View.VISIBLE);
		}
		if (adCount == 0)
		{
			binding.adLayout.setVisibility(View.GONE);
		}
		else
		{
			binding.adLayout.setVisibility(View.VISIBLE);
			binding.adIndicator.setCount(adCount);
			pageIndicator.attachToViewPager(binding.adLayout, binding.viewPagerPanel.root, adCount);
			adapter.notifyDataSetChanged();
			binding.viewPagerPanel.root.setOffscreenPageLimit(adCount);
			postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					// Starts far from position 0 so the user can also swipe backward. Because
					// adCount*10000 is a multiple of adCount, it maps to the first ad: 3 ads give
					// position 30000 and item 0.
					binding.viewPagerPanel.root.setCurrentItem(adCount * 10000);
				}
			}, 1000);
		}
		if (btnCount == 0)
		{
			binding.pagerTabLayout.setVisibility(View.GONE);
		}
		else
		{
			int childCount = binding.pagerTabLayout.getChildCount();
			// Buttons beyond the row's child views are dropped. Spare children become INVISIBLE
			// and keep their space: 5 children and 3 buttons hide children 3 and 4.
			int shownCount = Math.min(childCount, btnCount);
			for (int i = 0; i < shownCount; i++)
			{
				AdBean ad = buttonAds.get(i);
				View child = binding.pagerTabLayout.getChildAt(i);
				DiscoverBtnItemHolder btnItemHolder = new DiscoverBtnItemHolder();
				btnItemHolder.attach(child);
				new ImageLoader.ImageRequestBuilder().context(activity).model(ad.icon).placeholder(R.drawable.icon_btn_default).imageView(btnItemHolder.itemIcon).load();
				btnItemHolder.itemName.setText(ad.name);
			}
			for (int i = shownCount; i < childCount; i++)
			{
				View child = binding.pagerTabLayout.getChildAt(i);
				child.setVisibility(View.INVISIBLE);
			}
		}
		loadBanner();
	}
	
	@Override
	public BaseNewHolder createItemHolder(View root, int viewType)
	{
		return new DiscoverAdHolder(root, adapter);
	}
	
	@Override
	public int getContentLayoutId()
	{
		return 0;
	}
	
	@Override
	public String getPageName()
	{
		return "GameDiscoverHeaderFragment";
	}
	
	@Override
	public boolean shouldReload()
	{
		return true;
	}
	
	@Override
	public int getItemViewType(Context context, int position)
	{
		// Returns a layout resource id as the view type, one type for every page.
		return net.pro.playmods.R.layout.fragment_game_discover_header_ad_item;
	}
	
	@Override
	@StatisticMethod(eventId = "Discover", eventKey = "Discover", eventValue = "发现_海报")
	public void onItemClick(View view, int position, AdBean bean)
	{
		AdBean.checkAndGoto(activity, bean);
	}
}
