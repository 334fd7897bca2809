/*
 * Child page for one ranking type that shows, inside its frame, a game list fragment for the
 * chosen category. The parent sets selectedType before showing this page and calls selectCategory
 * whenever the sort tab changes. refreshData re-shows the current category, and onDone is
 * forwarded to that category's list fragment.
 */
package app.home.ranking.newpager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.bean.game.ranking.HomeRankingCategoryItemBean;
import com.dalbera.android.bean.game.ranking.HomeRankingTypeItemBean;
import com.dalbera.lib.R;

import app.callback4.SourceProvider;
import app.base.ui.BaseFragment;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.ranking.home.sort.RankingSortBasePresenter;
import game.ranking.home.RankingItemBaseView;

import app.ui.holder.FrameHolder;

public class HomeRankPagerNewItemFragment extends BaseRefreshBindingFragment<RankingSortBasePresenter, FrameHolder> implements RankingItemBaseView {
    private HomeRankingTypeItemBean selectedType;
    /**
     * Index into selectedType.categoryList, and also the slot used in pagerFragments.
     */
    private int categoryIndex;
    private HomeRankingGameNewPagerFragment[] pagerFragments = new HomeRankingGameNewPagerFragment[2];


    public void selectCategory(int index) {
        this.categoryIndex = index;
        // The index is stored first so refreshData can show the same category later. The fragment
        // switch happens only while firstVisible is set and the root view exists.
        if (this.firstVisible && this.rootView != null) {
            final HomeRankingCategoryItemBean category = this.selectedType.categoryList.get(index);
            category.mHomeRankingGameNewPagerFragment = BaseFragment.showFragmentAt(this.activity, this, R.id.layout_frame, new SourceProvider() {
                @Override
                public BaseFragment getSource() {
                    HomeRankingGameNewPagerFragment fragment = new HomeRankingGameNewPagerFragment();
                    fragment.setRankingType(HomeRankPagerNewItemFragment.getSelectedType(HomeRankPagerNewItemFragment.this));
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("has_title", false);
                    fragment.setArguments(bundle);
                    // Each created list receives the category's sort types as its sort items.
                    fragment.setSortItems(category.sortTypeList);
                    fragment.setRankingType(HomeRankPagerNewItemFragment.getSelectedType(HomeRankPagerNewItemFragment.this));
                    return fragment;
                }
            }, this.categoryIndex, this.pagerFragments);
            // Refreshes the list returned by showFragmentAt each time a category is selected while
            // shown.
            category.mHomeRankingGameNewPagerFragment.onRefresh();
        }
    }

    @Override
    public void onDone() {
        try {
            // Any exception is swallowed, so onDone then does nothing. This covers cases such as
            // no category at categoryIndex or no list fragment stored yet.
            this.selectedType.categoryList.get(this.categoryIndex).mHomeRankingGameNewPagerFragment.onDone();
        } catch (Exception e) {
        }
    }

    public void setSelectedType(HomeRankingTypeItemBean selectedType) {
        this.selectedType = selectedType;
    }

    @Override
    public void refreshData() {
        super.refreshData();
        selectCategory(this.categoryIndex);
    }

    @Override
    public String getPageName() {
        return "HomeRankPagerNewItemFragment";
    }

    public static HomeRankingTypeItemBean getSelectedType(HomeRankPagerNewItemFragment fragment) {
        return fragment.selectedType;
    }


    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
    }
}
