/*
 * Shows one ranking type as a tab strip over a pager of list fragments, one page per sort item.
 * setRankingType and setSortItems are expected to be called before initTabs; with no sort items
 * set the list stays empty and no tabs are built. initTabs adds a label to binding.tabContent for
 * each sort item, creates a GameRankItemNewFragment for it, hands that fragment to the presenter
 * and stores it back on the sort item. Selecting a tab, by click or by code, scrolls the strip and
 * reports a statistic chosen by the sort item's code. onRefresh and onDone reach the child
 * fragments through the references stored on the sort items.
 */
package app.home.ranking.newpager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.android.bean.game.ranking.HomeRankingTypeItemBean;
import com.dalbera.android.bean.game.ranking.HomeRankingTypeSortItemBean;

import app.base.ui.ViewPagerTabFragment;
import app.callback4.ViewHolderBinder;
import app.ranking.home.sort.RankingTypeBasePresenter;
import app.statistics.RankingStatistics;
import app.ui.holder.HomeRankingTabItemHolder;
import app.ui.holder.RankingTypeHolder;
import app.util.Dimens;
import game.ranking.home.RankingTypeBaseView;

import net.pro.playmods.R;

import java.util.ArrayList;
import java.util.List;

public class HomeRankingGameNewPagerFragment extends ViewPagerTabFragment<RankingTypeBasePresenter, RankingTypeHolder> implements RankingTypeBaseView {
    /**
     * Ranking type given to every child fragment created in initTabs; stays null until
     * setRankingType is called.
     */
    private HomeRankingTypeItemBean rankingType;
    /**
     * Sort tabs in display order: index i is tab label i, pager page i and presenter entry i.
     * setSortItems replaces the list reference rather than filling this one.
     */
    private List<HomeRankingTypeSortItemBean> sortItems = new ArrayList<>();

    @Override
    public String getPageName() {
        return "HomeRankingGameNewPagerFragment";
    }

    // Sends the statistic event that belongs to the code of the selected sort tab.
    private void reportRankingTypeSelected(int position) {
        // size() >= position + 1 is the bounds check: with 3 items, position 2 passes and position
        // 3 is ignored. An item that is null or has a null or empty code sends nothing.
        if (null != sortItems && sortItems.size() >= (position + 1)) {
            HomeRankingTypeSortItemBean item = sortItems.get(position);
            if (null != item && !TextUtils.isEmpty(item.code)) {
                String code = item.code;
                // A code that matches no case here sends nothing from this switch and is still
                // tested against the numeric codes below.
                switch (code) {
                    case "new-game-download-ranking-list":
                        RankingStatistics.reportNewGameDownloadRanking();
                        break;
                    case "new-game-ranking-list":
                        RankingStatistics.reportNewGameRanking();
                        break;
                    case "download-ranking-list":
                        RankingStatistics.reportDownloadRanking();
                        break;
                    case "new-app-download-ranking-list":
                        RankingStatistics.reportNewAppDownloadRanking();
                        break;
                    case "app-download-ranking-list":
                        RankingStatistics.reportAppDownloadRanking();
                        break;
                    case "new-app-ranking-list":
                        RankingStatistics.reportNewAppRanking();
                        break;
                }
                // String.valueOf(1) is "1", so the codes "1" to "4" each map to one report.
                if (code.equals(String.valueOf(1))) {
                    RankingStatistics.reportCodeOneRanking();
                } else if (code.equals(String.valueOf(2))) {
                    RankingStatistics.reportCodeTwoRanking();
                } else if (code.equals(String.valueOf(3))) {
                    RankingStatistics.reportCodeThreeRanking();
                } else if (code.equals(String.valueOf(4))) {
                    RankingStatistics.reportCodeFourRanking();
                }
            }
        }
    }

    @Override
    public void onDone() {
        // presenter.getIndex() names the current page, whose fragment was stored on the sort item
        // at that index by initTabs, so this relies on initTabs having run.
        sortItems.get(presenter.getIndex()).mGameRankItemNewFragment.onDone();
    }

    @Override
    public void initTabs() {
        for (int i = 0; i < sortItems.size(); i++) {
            HomeRankingTypeSortItemBean sortItem = sortItems.get(i);
            HomeRankingTabItemHolder itemHolder = new HomeRankingTabItemHolder();
            itemHolder.inflate(inflater);
            itemHolder.label.setText(sortItem.title);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first label gets no leading margin and every later one gets Dimens.dp13, so the
            // spacing falls only between labels.
            params.setMarginStart(i == 0 ? 0 : Dimens.dp13);
            binding.tabContent.addView(itemHolder.label, params);
            GameRankItemNewFragment itemFragment = new GameRankItemNewFragment();
            itemFragment.setRankingType(rankingType);
            itemFragment.setSortType(sortItem);
            Bundle bundle = new Bundle();
            bundle.putBoolean("has_title", false);
            itemFragment.setArguments(bundle);
            // Pages are added in the same order as the labels, which keeps the tab index and the
            // page index equal.
            presenter.add(itemFragment);
            // Keeping the fragment on the sort item lets onDone and onRefresh reach it later by
            // position.
            sortItem.mGameRankItemNewFragment = itemFragment;
        }
    }

    @Override
    public void selectTab(int index) {
        super.selectTab(index);
        if (null != binding.tabContent) {
            binding.tabContent.setSelectView(index);
        }
        // Any exception thrown while scrolling is swallowed, so the statistic report below still
        // runs.
        try {
            // The strip is scrolled so that the tab before the selected one starts at the left
            // edge: selecting index 3 scrolls to the left of child 2. Index 0 scrolls back to the
            // start.
            if (index != 0) {
                View child = binding.tabContent.getChildAt(index - 1);
                binding.tabScroll.scrollTo(child.getLeft(), 0);
            } else {
                binding.tabScroll.scrollTo(0, 0);
            }
        } catch (Exception e) {
        }
        // The report is sent on every selection, including the selectTab(0) call made from
        // onRefresh.
        reportRankingTypeSelected(index);
    }

    public void setRankingType(HomeRankingTypeItemBean rankingType) {
        this.rankingType = rankingType;
    }

    public void setSortItems(List<HomeRankingTypeSortItemBean> sortItems) {
        this.sortItems = sortItems;
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        binding.root.setBackgroundResource(R.color.color_common_white);
        binding.tabContent.setOnItemClickListener(new ViewHolderBinder<Integer>() {
            @Override
            public void onItemClick(View v, int pos, Integer item) {
                // A tab click is turned into a page selection by its position.
                selectPage(pos);
            }
        });
    }

    @Override
    public void onRefresh() {
        // No refresh happens while the fragment is not visible or before its root view exists.
        if (!isVisible() || rootView == null) {
            return;
        }
        // Each sort item that has a stored fragment reloads its list; items without one, such as
        // before initTabs has run, are skipped.
        for (int i = 0; i < sortItems.size(); i++) {
            HomeRankingTypeSortItemBean item = sortItems.get(i);
            GameRankItemNewFragment fragment = item.mGameRankItemNewFragment;
            if (null != fragment) {
                fragment.reloadList();
            }
        }
        // After reloading, both the pager and the tab strip go back to the first sort tab.
        selectPage(0);
        selectTab(0);
    }
}
