/*
 * Hosts search results as one pager page per category tab, each page a GameSearchResultFragment.
 * showCategoryTypes builds the tabs from the category list it receives and passes each tab its
 * filter data and the search context in a Bundle. When that list is empty it falls back to a
 * single untitled tab. selectTab forwards the current search text to the chosen tab's
 * loadSearchKeyword without force. showKeyword stores a new search, either hides the keyboard or
 * resets every tab, returns to the first tab and rebuilds the tip that opens feedback.
 */
package app.game.search.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.bean.game.category.GameCategoryTypeBean;
import com.dalbera.android.bean.game.category.GameSortTypeBean;
import com.dalbera.lib.R;

import game.search.SearchSuggestView;
import app.ui.search.SearchResultFragment;
import app.activity.launch.ActivityLauncher;
import app.network.JsonParser;
import app.base.ui.ViewPagerTabFragment;
import app.util.InputMethodHelper;
import app.util.ViewUtils;
import app.ui.holder.ViewPagerTitleHolder;

import java.util.ArrayList;
import java.util.List;

public class GameSearchResultPagerFragment extends ViewPagerTabFragment<SearchResultFragment, ViewPagerTitleHolder> implements SearchSuggestView {

    public static Activity getHostActivity(GameSearchResultPagerFragment fragment) {
        return fragment.activity;
    }

    /**
     * Indexed like the tab list; it is null until showCategoryTypes runs, and selectTab and
     * showKeyword catch the exceptions that follow from that.
     */
    public GameSearchResultFragment[] tabFragments;

    @Override
    public void initTabs() {
        // 用 show category types 代替
    }

    @Override
    public void showCategoryTypes(String id, String type, String alias, List<GameCategoryTypeBean> tabs) {
        pagerEnabled = true;
        int count = tabs.size();
        // Titles and fragments share index i with the incoming tabs list.
        String[] titles = new String[count];
        tabFragments = new GameSearchResultFragment[count];
        String tabId;
        List<GameSortTypeBean> types;
        for (int i = 0; i < count; i++) {
            GameCategoryTypeBean tabType = tabs.get(i);
            titles[i] = tabType.tabName;
            tabId = tabType.tabId;
            GameSearchResultFragment fragment = new GameSearchResultFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tab_id", tabId);
            // App-type filters take precedence: when both lists are non-empty, only the app-type
            // list is serialized to JSON, and with neither list no filter data is put at all.
            if (tabType.appTypeFilterList != null && !tabType.appTypeFilterList.isEmpty()) {
                types = new ArrayList<>();
                types.addAll(tabType.appTypeFilterList);
                bundle.putString("playmods_data", JsonParser.getInstance().toJson(types));
            } else if (tabType.sortingFilterList != null && !tabType.sortingFilterList.isEmpty()) {
                types = new ArrayList<>();
                types.addAll(tabType.sortingFilterList);
                bundle.putString("playmods_data", JsonParser.getInstance().toJson(types));
            }
            bundle.putString("filter_type", tabType.filterCode);
            bundle.putBoolean("has_title", false);
            bundle.putString("_id", id);
            bundle.putString("type", type);
            bundle.putString("alias", alias);
            // Each tab gets the search text as it is now; later searches reach the tabs through
            // loadSearchKeyword instead.
            bundle.putString("content", presenter.getSearchContent());

            tabFragments[i] = fragment;
            fragment.setArguments(bundle);
            presenter.add(fragment);
        }
        // With no tabs, one fragment with an empty tab id and filter type is created so results
        // can still show, and the tab strip and divider are hidden.
        if (count == 0) {
            tabFragments = new GameSearchResultFragment[1];
            GameSearchResultFragment fragment = new GameSearchResultFragment();
            tabFragments[0] = fragment;
            Bundle bundle = new Bundle();
            bundle.putString("tab_id", "");
            bundle.putString("filter_type", "");
            bundle.putBoolean("has_title", false);
            bundle.putString("_id", id);
            bundle.putString("type", type);
            bundle.putString("alias", alias);
            bundle.putString("content", presenter.getSearchContent());
            fragment.setArguments(bundle);
            presenter.add(fragment);
            binding.scrollView.setVisibility(View.GONE);
            binding.lineView.setVisibility(View.GONE);
        } else if (count == 1) {
            binding.scrollView.setVisibility(View.GONE);
            binding.lineView.setVisibility(View.GONE);
        } else {
            // Only two or more tabs show the strip and receive their titles.
            binding.scrollView.setVisibility(View.VISIBLE);
            tabWidget.setStringArray(titles);
        }
        adapter.notifyDataSetChanged();
        // A limit equal to the tab count covers every other page, for example 3 tabs with limit 3
        // where no page is more than 2 away, so each tab keeps its loaded list when switching.
        viewPager.setOffscreenPageLimit(count);
        onClear();
        // Through the override below, this also triggers the first keyword load in tab 0.
        selectTab(0);
    }

    @Override
    public void selectTab(int position) {
        // The base switch happens first. The tab at that position then loads the current search
        // text, and force false skips tabs already holding that keyword.
        super.selectTab(position);
        // A null tabFragments or an out-of-range position throws inside the try and is only
        // printed.
        try {
            tabFragments[position].loadSearchKeyword(presenter.getSearchContent(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openSearchResult(Context context, String keyword) {
        Intent intent = new Intent();
        // The keyword travels under the same content key that showCategoryTypes puts into each
        // tab's arguments.
        intent.putExtra("content", keyword);
        ActivityLauncher.startWithIntent(context, GameSearchResultPagerFragment.class, intent);
    }

    public void showKeyword(String keyword) {
        // The text is stored before selectTab below reads it back through getSearchContent.
        presenter.setSearchContent(keyword);
        // A non-empty keyword closes the keyboard; an empty one resets every tab instead, clearing
        // its keyword and scrolling it to the top.
        if (!TextUtils.isEmpty(keyword)) {
            InputMethodHelper.getInstance().hideKeyboardForActivity(activity);
        } else {
            try {
                for (GameSearchResultFragment fragment : tabFragments) {
                    fragment.resetScroll();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Both page and tab go back to 0, and selectTab loads the new keyword into the first tab.
        selectPage(0);
        selectTab(0);
        binding.tipView.setVisibility(View.VISIBLE);
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append(activity.getResources().getString(R.string.playmods_190_fragment_game_search_result_tip_1));
        span.append(" ");
        String shownKeyword = keyword;
        // Long keywords are cut to their first 10 characters plus three dots, so a 14-character
        // keyword loses its last 4; a null keyword fails here.
        if (shownKeyword.length() > 10) {
            shownKeyword = shownKeyword.substring(0, 10) + "...";
        }
        // Only the keyword part is colored; the surrounding tip text stays plain.
        ViewUtils.appendSpan(span, new ForegroundColorSpan(activity.getResources().getColor(net.pro.playmods.R.color.color_blue)), shownKeyword);
        span.append("?");
        span.append(activity.getResources().getString(R.string.playmods_190_fragment_game_search_result_tip_2));
        binding.tipView.setText(span);
        binding.tipView.setOnClickListener(new PagerTipClickListener(this));
    }

    @Override
    public boolean isStateViewReady() {
        return true;
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public String getPageName() {
        return "GameSearchResultPagerFragment";
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        view.setBackgroundResource(net.pro.playmods.R.color.color_common_white);
    }

}
