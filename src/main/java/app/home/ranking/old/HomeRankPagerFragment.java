/*
 * Top ranking screen with two tabs whose titles come from string resources, each tab backed by a
 * HomeRankingGamePagerFragment. initTabs adds the game pager first and the app pager second,
 * matching the order of getTabTitles; only the second pager gets type=true in its arguments.
 * initView centers the tab widget and sets the action bar up as a search field that cannot be
 * edited. A tap on that field goes to a HomeRankPagerClickListener bound to this fragment.
 */
package app.home.ranking.old;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import app.base.ui.ViewPagerTabFragment;
import app.ranking.home.HomeRankingBasePresenter;
import app.ui.holder.HomeRankingBinding;
import game.ranking.RankingBaseView;

public class HomeRankPagerFragment extends ViewPagerTabFragment<HomeRankingBasePresenter, HomeRankingBinding> implements RankingBaseView {
    @Override
    public void initTabs() {
        HomeRankingGamePagerFragment gamePagerFragment = new HomeRankingGamePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        gamePagerFragment.setArguments(bundle);
        presenter.add(gamePagerFragment);
        HomeRankingGamePagerFragment appPagerFragment = new HomeRankingGamePagerFragment();
        Bundle appBundle = new Bundle();
        appBundle.putBoolean("has_title", false);
        // Only the app pager carries type=true; the game pager has no type key at all.
        appBundle.putBoolean("type", true);
        appPagerFragment.setArguments(appBundle);
        presenter.add(appPagerFragment);
    }

    @Override
    public String[] getTabTitles() {
        // This order must stay in step with initTabs: index 0 is the game tab and index 1 is the
        // app tab.
        return new String[]{LibApplication.instance.getString(R.string.playmods_home_ranking_type_game), LibApplication.instance.getString(R.string.playmods_home_ranking_type_app)};
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        tabWidget.setCenter(true);
        actionBar.setMain(true);
        // Because the search field cannot be edited, a tap is handled by the listener set below
        // rather than by typing.
        actionBar.setSearchEditable(false);
        actionBar.setSearchInputLayoutClickListener(new HomeRankPagerClickListener(this));
    }

    @Override
    public int getMenuId() {
        return net.pro.playmods.R.menu.menu_down_black;
    }

    @Override
    public int getContentLayoutId() {
        return net.pro.playmods.R.layout.actionbar_search_layout;
    }

    @Override
    public String getPageName() {
        return "HomeRankPagerFragment";
    }
}
