/*
 * Shows one page of the donation ranking as a white recycler list of donation orders, where every
 * row uses the same item layout. Each row holder is keyed with the presenter's page index.
 */
package app.donate.ranking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.base.ui.LinearRecycleFragment;
import app.recycler.list.BaseNewHolder;
import app.adapter.donate.DonateRankingListHolder;
import app.donate.DonateFragment;
import donate.order.DonateOrderView;

import com.dalbera.android.bean.donate.OrderDonateBean;

import net.pro.playmods.R;

import app.ui.holder.RecyclePullHolder;

public class DonateRankingListFragment
        extends LinearRecycleFragment<DonateFragment, OrderDonateBean, RecyclePullHolder>
        implements DonateOrderView {

    @Override
    public String getPageName() {
        return "DonateRankingListFragment";
    }

    @Override
    public void initView(View rootView, LayoutInflater savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // Gives the list a white background, no horizontal divider drawable, and dividers 5 units
        // high.
        recyclerView.setBackgroundResource(R.color.color_common_white);
        recyclerView.setHorizontalDrawable(null);
        recyclerView.setDividerHeight(5.0F);
    }

    @Override
    public int getItemLayout(Context context, int i) {
        // Returns the same layout whatever the view type, so every row shares one look.
        return R.layout.fragment_donate_ranking_list_item;
    }

    @Override
    public BaseNewHolder createViewHolder(View view, int i) {
        // Each holder gets the presenter's pageIndex as text, read when the holder is created
        // rather than when it is bound.
        return new DonateRankingListHolder(view, adapter).setKey(String.valueOf(presenter.pageIndex));
    }
}
