/*
 * One tab of search results: a list loaded for the presenter's keyword, with an ad header holder
 * and a row of sort tabs above it. loadSearchKeyword is the entry point from the pager. It skips
 * empty keywords and, unless forced, the keyword already loaded, then clears the list and asks the
 * base class to reload. The presenter reports back through showDiscoverItem, onDiscoverEmpty and
 * showSortTypes, which toggle the header and build the sort tabs. Choosing a sort clears the list
 * and reloads with the current keyword.
 */
package app.game.search.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalbera.android.bean.game.category.GameSortTypeBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;

import app.adapter.game.GameInfoHolder;
import game.search.recommend.GameSearchRecommendHolder;
import game.search.SearchResultView;
import app.game.preregister.TorsanorListFragment;
import app.ui.search.GameFilterFragment;
import badge.RoundRectColorDrawable;
import app.callback4.ViewHolderBinder;
import app.ui.page.BasePresenter;
import app.recycler.list.BaseAdapter2;
import app.recycler.list.BaseNewHolder;
import app.ui.holder.GameSortListBinder;
import app.ui.holder.GameSortTypeItemHolder;

import java.util.List;

import net.pro.playmods.R;

public class GameSearchResultFragment extends TorsanorListFragment<GameFilterFragment, GameSortListBinder> implements SearchResultView {

    /**
     * Header holder for the discover item view; it is null until initView, which is why every
     * method that toggles it checks for null first.
     */
    private GameSearchRecommendHolder adHolder;

    @Override
    public boolean isShowTag() {
        return true;
    }

    @Override
    public int getItemLayout(Context context, int type) {
        // Row type 110 gets the ad layout here and a GameInfoHolder in createViewHolder, so both
        // methods must agree on that type value.
        if (110 == type) {
            return R.layout.fragment_home_recommend_ad;
        }
        return super.getItemLayout(context, type);
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        adHolder = new GameSearchRecommendHolder(binding.discoverItem.rootView, null);
        adHolder.bind(presenter.getRecommendItem(), 0);
    }

    @Override
    public BaseNewHolder createViewHolder(View view, int type) {
        if (110 == type) {
            return new GameInfoHolder(view, adapter);
        }
        return super.createViewHolder(view, type);
    }


    @Override
    public void refreshData() {
        // A refresh always reloads the stored keyword with force true, bypassing the same-keyword
        // check; an empty stored keyword still does nothing.
        loadSearchKeyword(presenter.getKeyword(), true);
    }

    public void resetScroll() {
        // Each step is null-guarded because the pager may call this on tabs whose presenter,
        // layout manager or binding does not exist yet.
        if (presenter != null) {
            presenter.setKeyword("");
        }

        // Assumes the layout manager is a LinearLayoutManager; any other type would throw
        // ClassCastException.
        if (layoutManager != null) {
            ((LinearLayoutManager) layoutManager).scrollToPosition(0);
        }

        if (binding != null && binding.tabContent != null) {
            binding.tabContent.smoothSelect(0, true);
        }
    }

    public void loadSearchKeyword(String keyword, boolean force) {
        // Empty or null keywords are ignored, so the list keeps whatever it showed before.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Without force, asking for the keyword already loaded does nothing, so the pager's
        // selectTab with force false does not refetch a tab that already holds the search.
        if (presenter == null || (!force && presenter.isCurrentKeyword(keyword))) {
            return;
        }
        // The keyword is stored first so it is in place before super.refreshData starts the
        // reload.
        presenter.setKeyword(keyword);
        if (adHolder != null) {
            // The header stays hidden until showDiscoverItem reports data for the new search.
            adHolder.itemView.setVisibility(View.GONE);
        }
        // Old rows are cleared and the adapter is notified at once, so results for the previous
        // keyword do not stay on screen while the new ones load.
        items.clear();
        adapter.notifyDataSetChanged();
        // This calls the base method directly; calling this class's refreshData would come back
        // here with force true and recurse without end.
        super.refreshData();
    }

    @Override
    public String getPageName() {
        return "GameSearchResultFragment";
    }

    @Override
    public void showDiscoverItem(GameDiscoverItemBean discoverItemBean) {
        if (adHolder != null) {
            adHolder.itemView.setVisibility(View.VISIBLE);
            adHolder.refreshGameList();
        }
    }

    @Override
    public void showSortTypes(List<GameSortTypeBean> sortTypes) {
        // An empty list hides the tabs and returns before any sort is selected; sortTypes itself
        // must not be null.
        if (sortTypes.size() == 0) {
            binding.tabLayout.setVisibility(View.GONE);
            return;
        }

        // A single sort type is still selected and given a tab view, but the row stays hidden
        // because there is nothing to switch to.
        if (sortTypes.size() < 2) {
            binding.tabLayout.setVisibility(View.GONE);
        } else {
            binding.tabLayout.setVisibility(View.VISIBLE);
        }

        // The first sort is selected by default, which matches setSelectView(0) at the end.
        presenter.setSelectedSort(sortTypes.get(0));
        GameSortTypeItemHolder itemHolder;
        // Tab views are appended without removing earlier ones, so each call adds one view per
        // sort type.
        for (GameSortTypeBean sortType : sortTypes) {
            itemHolder = new GameSortTypeItemHolder();
            itemHolder.inflate(inflater);
            itemHolder.itemText.setText(sortType.name);
            binding.tabContent.addView(itemHolder.itemText);
        }
        binding.tabContent.setBackgroundDrawable(new RoundRectColorDrawable(0xFFEEEFF4));

        binding.tabContent.setOnItemClickListener(new ViewHolderBinder<Integer>() {
            @Override
            public void onItemClick(View view, int position, Integer integer) {
                try {
                    // The list is cleared only when it has rows. The sort at the clicked position
                    // is then stored and refreshData reloads with force true. Any exception is
                    // printed and the click ends there.
                    if (!getResultList(GameSearchResultFragment.this).isEmpty()) {
                        getResultListOf(GameSearchResultFragment.this).clear();
                        getAdapter(GameSearchResultFragment.this).notifyDataSetChanged();
                    }
                    ((GameFilterFragment) getPresenter(GameSearchResultFragment.this)).setSelectedSort(sortTypes.get(position));
                    refreshData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.tabContent.setSelectView(0);
    }

    @Override
    public void onDiscoverEmpty() {
        if (adHolder != null) {
            adHolder.itemView.setVisibility(View.GONE);
        }
    }
    /**
     * Returns the same items list as getResultList; the click handler uses both.
     */
    public static List getResultListOf(GameSearchResultFragment fragment) {
        return fragment.items;
    }

    public static BaseAdapter2 getAdapter(GameSearchResultFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Returns the raw BasePresenter type, which the click handler casts back to
     * GameFilterFragment.
     */
    public static BasePresenter getPresenter(GameSearchResultFragment fragment) {
        return fragment.presenter;
    }

    public static List getResultList(GameSearchResultFragment fragment) {
        return fragment.items;
    }
}
