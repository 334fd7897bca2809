/*
 * Shows the donation rankings as two paged tabs, monthly and all-time, with a toolbar back button
 * and a donate button. openRanking starts the screen with an intent that carries the starting tab.
 * initAdapter then adds one list page for each title, numbered from one. The click listeners reach
 * back through the static helpers, either to finish the host activity or to get it for the account
 * screen. Selecting a tab also scrolls the tab strip to that tab.
 */
package app.donate.ranking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.base.ui.ViewPager2TabFragment;
import app.activity.launch.ActivityLauncher;
import app.donate.DonateListFragment;
import donate.order.DonateView;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.widget.tabwidget.TabWidget;

import app.ui.holder.DonateRankingBinding;

public class DonateRankingFragment
        extends ViewPager2TabFragment<DonateListFragment, DonateRankingBinding>
        implements DonateView {

    /**
     * Its length sets how many list pages initAdapter creates; the constructor builds it as
     * monthly, then all-time.
     */
    public String[] tabTitles;

    /**
     * Field initializers run before the constructor body, so this is already set when the title
     * array is built.
     */
    public String monthlyDonateText = LibApplication.instance.getString(R.string.playmods_text_donate_ranking_monthly_donate2);

    public String allDonateText;

    public DonateRankingFragment() {
        allDonateText = LibApplication.instance.getString(R.string.playmods_text_donate_ranking_all_donate);
        tabTitles = new String[]{monthlyDonateText, allDonateText};
    }

    @Override
    public String getPageName() {
        return "DonateRankingFragment";
    }

    @Override
    public String[] getTabTitles() {
        return tabTitles;
    }

    /**
     * Static helpers give the click listeners access to the host activity and the tab widget.
     */
    public static void finishHostActivity(DonateRankingFragment torsanorRankFragment) {
        torsanorRankFragment.finishActivity();
    }

    public static Activity getHostActivity(DonateRankingFragment torsanorRankFragment) {
        return torsanorRankFragment.activity;
    }

    public static TabWidget getTabWidget(DonateRankingFragment torsanorRankFragment) {
        return torsanorRankFragment.tabWidget;
    }

    /**
     * Puts the starting tab in index_main and sets has_title and title_linear to false, then
     * starts the screen that hosts this fragment.
     */
    public static void openRanking(Context context, int currentTabIndex) {
        Intent intent = new Intent();
        intent.putExtra("has_title", false);
        intent.putExtra("title_linear", false);
        intent.putExtra("index_main", currentTabIndex);
        ActivityLauncher.startWithIntent(context, DonateRankingFragment.class, intent);
    }

    @Override
    public void initAdapter() {
        for (int index = 0; index < tabTitles.length; index++) {
            DonateRankingListFragment listFragment = new DonateRankingListFragment();
            Bundle bundle = new Bundle();
            // Page indexes start at 1: the monthly tab gets 1 and the all-time tab gets 2.
            bundle.putInt("index", index + 1);
            bundle.putBoolean("has_title", false);
            listFragment.setArguments(bundle);
            presenter.add(listFragment);
        }
    }

    @Override
    public void initView(View rootView, LayoutInflater savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        binding.fragmentDonateRankingToolbar.setNavigationOnClickListener(new RankingCancelClickListener(this));
        binding.fragmentDonateRankingDonateBtn.setOnClickListener(new RankingSupportClickListener(this));
    }

    @Override
    public void selectTab(final int index) {
        try {
            // After 150 ms, scrolls the tab strip to the chosen tab's item offset; if posting
            // throws, the stack trace is printed and the tab is still selected below.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.fragmentDonateRankingTabPager.smoothScrollTo(getTabWidget(DonateRankingFragment.this).getItemOffset(index), 0);
                }
            }, 150L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.selectTab(index);
    }

    @Override
    public int getMenuId() {
        return net.pro.playmods.R.menu.menu_torsanor;
    }
}
