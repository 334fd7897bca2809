/*
 * Shows ranking beans in a pull-to-refresh list with a single view type. Every row gets a
 * DiscoverRankHolder and the same horizontal rank layout, on a white background with 5-unit
 * dividers.
 */
package game.discover.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.bean.game.discover.GameDiscoverRankBean;

import app.discover.holder.DiscoverRankHolder;
import app.base.ui.LinearRecycleFragment;
import app.ui.holder.RecyclePullHolder;
import app.recycler.list.BaseNewHolder;

import app.game.discover2.DiscoverRankPresenter;
import game.discover.DiscoverRankView;

import net.pro.playmods.R;

public class GameDiscoverRankFragment extends LinearRecycleFragment<DiscoverRankPresenter, GameDiscoverRankBean, RecyclePullHolder>
	implements DiscoverRankView
{
	@Override
	public void initView(View root, LayoutInflater inflater)
	{
		super.initView(root, inflater);
		recyclerView.setDividerHeight(5f);
		recyclerView.setHorizontalDrawable(null);
		recyclerView.setBackgroundResource(R.color.color_common_white);
	}
	
	@Override
	public BaseNewHolder createViewHolder(View view, int viewType)
	{
		// viewType is ignored here and in getItemLayout, so a second row kind needs both changed.
		return new DiscoverRankHolder(view, adapter);
	}
	
	@Override
	public String getPageName()
	{
		return "GameDiscoverRankFragment";
	}
	
	@Override
	public int getItemLayout(Context context, int viewType)
	{
		return R.layout.fragment_game_discover_rank_horizontal_layout;
	}
}
