/*
 * Binds a home-feed section that shows donation rankings as a child list of cards. bind turns the
 * section item into two entries, monthly (type 0) and overall (type 1), and each
 * DonateRankingItemHolder fills its rows from one entry. A tap on a card, or on the title through
 * AdClickListener, goes to openAdAndReport. That method opens the ad and records the click under
 * the section name, in discover or home statistics depending on the flag set by setMonthly.
 */
package app.home.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.support2.NumberFormatUtils;
import app.recycler.list.BaseNewHolder;
import app.recycler.list.BaseRecyclerFragment;
import app.statistics.DiscoverStatistics;
import app.statistics.HomeStatistics;
import app.util.Dimens;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.donate.OrderDonateBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.annotation.StatisticBean;

import app.ui.holder.DonateRankHeadHolder;
import app.ui.holder.DonateRankingHolder;
import app.ui.holder.DonateRankingItemHolder2;

import java.util.ArrayList;
import java.util.List;

import net.pro.playmods.R;

public class HomeDonateRankingHolder extends BaseRecyclerFragment<GameDiscoverItemBean, OrderDonateBean, DonateRankingHolder> {

    /**
     * Picks the statistics sink in openAdAndReport: true reports to DiscoverStatistics, false, the
     * default, to HomeStatistics.
     */
    private boolean monthly;

    public HomeDonateRankingHolder(View root, RecyclerView.Adapter adapter) {
        super(root, adapter);
    }

    /**
     * Static accessors let AdClickListener read this holder's context and bound item when a click
     * happens.
     */
    public static Context getContext(HomeDonateRankingHolder holder) {
        return holder.context;
    }

    public static Object getItem(HomeDonateRankingHolder holder) {
        return holder.data;
    }

    /**
     * Entry point that lets AdClickListener reach the private openAdAndReport.
     */
    public static void openAd(HomeDonateRankingHolder holder, Context context, AdBean bean) {
        holder.openAdAndReport(context, bean);
    }

    /**
     * Uses data.name from the bound section item, so bind must have run before any click reaches
     * here.
     */
    private void openAdAndReport(Context context, AdBean bean) {
        AdBean.checkAndGoto(context, bean);

        if (monthly) {
            DiscoverStatistics.statisticDiscoverClick(new StatisticBean(data.name));
        } else {
            HomeStatistics.statisticHomeClick(new StatisticBean(data.name));
        }
    }

    /**
     * A tap on a ranking card takes the same open-and-report path as the title, passing the card's
     * OrderDonateBean as the ad.
     */
    @Override
    public void onItemClick(View view, int position, OrderDonateBean bean) {
        super.onItemClick(view, position, bean);
        openAdAndReport(context, bean);
    }

    @Override
    public void bind(GameDiscoverItemBean data, int position) {
        super.bind(data, position);
        binding.titleView.titleContent.setText(data.name);
        NumberFormatUtils.setTextOrHide(binding.titleView.newDesc, data.desc);

        // Clearing first keeps a rebind from stacking entries; after this the child list holds two
        // entries, type 0 from monthRankingList, then type 1 from overallRankingList.
        children.clear();
        List<OrderDonateBean> list = new ArrayList<>();
        list.add(OrderDonateBean.newInstance(0, data.monthRankingList));
        list.add(OrderDonateBean.newInstance(1, data.overallRankingList));
        children.addAll(list);
        adapter2.notifyDataSetChanged();
    }

    /**
     * Returns this so calls can chain with setMonthly.
     */
    public HomeDonateRankingHolder hideExtra() {
        binding.horizontalList.image.setVisibility(View.GONE);
        return this;
    }

    public HomeDonateRankingHolder setMonthly(boolean monthly) {
        this.monthly = monthly;
        return this;
    }

    @Override
    public void onInitView() {
        super.onInitView();

        // The listener keeps this holder, so a title click uses whatever item is bound when the
        // click happens.
        binding.titleView.root.setOnClickListener(new AdClickListener(this));

        binding.recyclerView.recyclerView.setPaddingRelative(Dimens.dp13, 0, 0, Dimens.dp13);
        binding.recyclerView.recyclerView.setDividerWidth(13);
        binding.recyclerView.recyclerView.setVerticalDrawable(null);
        binding.recyclerView.recyclerView.setBackgroundResource(R.color.color_common_white);
        binding.recyclerView.recyclerView.addFooterView(inflater.inflate(R.layout.layout_margin_view, null));
    }

    @Override
    public BaseNewHolder createChildHolder(View root, int viewType) {
        return new DonateRankingItemHolder(root, adapter2);
    }

    @Override
    public int getChildLayoutId(Context context, int viewType) {
        return R.layout.fragment_home_item_donate_ranking_item;
    }

    /**
     * Inner class, so each card holder keeps a reference to its enclosing HomeDonateRankingHolder.
     */
    public class DonateRankingItemHolder extends BaseNewHolder<OrderDonateBean, DonateRankingItemHolder2> {

        public DonateRankingItemHolder(View root, RecyclerView.Adapter adapter) {
            super(root, adapter);
        }

        @Override
        public void bind(OrderDonateBean data, int position) {
            super.bind(data, position);

            // Type 0 gets the monthly title and type 1 the overall one; any other type leaves the
            // title text unchanged.
            if (data.homeDonateRankingType == 0) {
                binding.titleText.setText(getString(com.dalbera.lib.R.string.playmods_text_donate_ranking_monthly_donate));
            } else if (1 == data.homeDonateRankingType) {
                binding.titleText.setText(getString(com.dalbera.lib.R.string.playmods_text_donate_ranking_all_donate));
            }

            // Fills only as many rows as both the layout and the list allow: with 3 row views and
            // 5 donors, i runs 0 to 2 and donors 3 and 4 are not shown.
            int size = Math.min(binding.bottomLayout.getChildCount(), data.homeDonateRankingList.size());
            for (int i = 0; i < size; i++) {
                OrderDonateBean bean = data.homeDonateRankingList.get(i);
                View view = binding.bottomLayout.getChildAt(i);
                DonateRankHeadHolder itemHolder = new DonateRankHeadHolder();
                itemHolder.attach(view);
                itemHolder.nameView.setText(bean.nickName);
                itemHolder.donateNumView.setText(getString(com.dalbera.lib.R.string.playmods_text_donate_num, String.valueOf(bean.amount)));
                itemHolder.rankingLayout.mView.bindRankingItem(bean, i);

                // Setting GONE on the other rows matters because the same row views are bound
                // again whenever this holder is rebound.
                if (i == 0) {
                    itemHolder.headBgView.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.headBgView.setVisibility(View.GONE);
                }
            }
        }
    }
}
