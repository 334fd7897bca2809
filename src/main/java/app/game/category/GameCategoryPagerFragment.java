/*
 * Shows a category's content as tabs, with one GameSortListFragment for each category type the
 * presenter returns. startCategoryPager is the entry point: it packs the ad bean's id, type, alias
 * and discover flag into an intent and launches this fragment titled with the bean name.
 * showCategoryTypes builds each tab's arguments from those values plus the type's tab id, filter
 * code and an optional filter list serialized as JSON. It then adds the fragments to the
 * presenter, sets the tab strip's visibility from the count, and selects the first page and tab.
 */
package app.game.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.category.GameCategoryTypeBean;
import com.dalbera.android.bean.game.category.GameSortTypeBean;

import app.activity.launch.ActivityLauncher;
import app.base.ui.ViewPager2TabFragment;
import app.game.category3.CategoryTypeFragment;
import app.network.JsonParser;
import app.ui.holder.ViewPagerTitleHolder;

import game.category.GameCategoryTypeView;

import java.util.ArrayList;
import java.util.List;

import net.pro.playmods.R;

public class GameCategoryPagerFragment extends ViewPager2TabFragment<CategoryTypeFragment, ViewPagerTitleHolder> implements GameCategoryTypeView {

    /**
     * Called from CategoryClickListener.handleClick; these extra keys match the argument keys each
     * child page receives.
     */
    public static void startCategoryPager(Context context, AdBean bean) {
        Intent intent = new Intent();
        intent.putExtra("_id", bean.objId);
        intent.putExtra("type", bean.type);
        intent.putExtra("alias", bean.objValue);
        intent.putExtra("is_from_discover", bean.isFromDiscover);
        ActivityLauncher.startWithTitleIntent(context, GameCategoryPagerFragment.class, bean.name, intent);
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_tag_detail;
    }

    @Override
    public void showCategoryTypes(String id, String type, String alias, List<GameCategoryTypeBean> categoryList) {
        // Set before the pages are built; initAdapter reads this flag.
        tabsEnabled = true;
        int count = categoryList.size();
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            GameCategoryTypeBean bean = categoryList.get(i);
            names[i] = bean.tabName;
            GameSortListFragment fragment = new GameSortListFragment();
            Bundle arguments = new Bundle();
            arguments.putString("tab_id", bean.tabId);
            // The app type filter list takes priority over the sorting filter list, so only one is
            // copied into an ArrayList and serialized into playmods_data; if both are null or
            // empty the key is not set.
            if (bean.appTypeFilterList != null && !bean.appTypeFilterList.isEmpty()) {
                ArrayList<GameSortTypeBean> filterList = new ArrayList();
                filterList.addAll(bean.appTypeFilterList);
                arguments.putString("playmods_data", JsonParser.getInstance().toJson(filterList));
            } else if (bean.sortingFilterList != null && !bean.sortingFilterList.isEmpty()) {
                ArrayList<GameSortTypeBean> filterList = new ArrayList();
                filterList.addAll(bean.sortingFilterList);
                arguments.putString("playmods_data", JsonParser.getInstance().toJson(filterList));
            }
            // Every page carries the shared id, type, alias and discover flag, so each tab refers
            // to the same category and differs only in tab id and filters.
            arguments.putString("filter_type", bean.filterCode);
            arguments.putBoolean("has_title", false);
            arguments.putString("_id", id);
            arguments.putString("type", type);
            arguments.putString("alias", alias);
            arguments.putBoolean("is_from_discover", presenter.fromDiscover);
            fragment.setArguments(arguments);
            presenter.add(fragment);
        }
        // With no types, one page with an empty tab id and filter type is still added so the pager
        // has content, and the tab strip and its line are hidden.
        if (count == 0) {
            GameSortListFragment fragment = new GameSortListFragment();
            Bundle arguments = new Bundle();
            arguments.putString("tab_id", "");
            arguments.putString("filter_type", "");
            arguments.putBoolean("has_title", false);
            arguments.putString("_id", id);
            arguments.putString("type", type);
            arguments.putString("alias", alias);
            arguments.putBoolean("is_from_discover", presenter.fromDiscover);
            fragment.setArguments(arguments);
            presenter.add(fragment);
            binding.scrollView.setVisibility(View.GONE);
            binding.lineView.setVisibility(View.GONE);
        } else if (count == 1) {
            binding.scrollView.setVisibility(View.GONE);
            binding.lineView.setVisibility(View.GONE);
        } else {
            binding.scrollView.setVisibility(View.VISIBLE);
            tabWidget.setStringArray(names);
        }
        // The adapter is notified only after every fragment is added; then the state view is
        // cleared and page 0 and tab 0 are selected so pager and strip start aligned.
        adapter.notifyDataSetChanged();
        onClear();
        selectPage(0);
        selectTab(0);
    }

    @Override
    public void initAdapter() {
        if (!tabsEnabled) {
        }
    }

    @Override
    public boolean isStateViewReady() {
        return true;
    }

    @Override
    public String getPageName() {
        return "GameCategoryPagerFragment";
    }
}
