/*
 * Lists the games for one category tab, with an optional row of sort options above the list.
 * showSortTypes selects the first option in the presenter and inflates one text item per option
 * into the tab container. Clicking an option clears the current items, stores the chosen sort in
 * the presenter and refreshes through the parent list fragment. The row holders and the
 * pre-register handling come from TorsanorListFragment.
 */
package app.game.category;

import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.bean.game.category.GameSortTypeBean;

import badge.RoundRectColorDrawable;
import app.callback4.ViewHolderBinder;
import app.game.category3.GameSortFragment;
import app.game.preregister.TorsanorListFragment;
import app.ui.holder.GameSortListBinder;
import app.ui.holder.GameSortTypeItemHolder;

import game.category.GameSortView;

import java.util.List;

import net.pro.playmods.R;

public class GameSortListFragment extends TorsanorListFragment<GameSortFragment, GameSortListBinder> implements GameSortView {

    @Override
    public void showSortTypes(List<GameSortTypeBean> sortTypeList) {
        int count = sortTypeList.size();
        // With an empty list the strip is hidden and setSelectedSort is never called.
        if (count == 0) {
            binding.tabLayout.setVisibility(View.GONE);
            return;
        }
        // With exactly one option the strip stays hidden, but that option is still selected and
        // its item added.
        if (count < 2) {
            binding.tabLayout.setVisibility(View.GONE);
        } else {
            binding.tabLayout.setVisibility(View.VISIBLE);
        }
        presenter.setSelectedSort(sortTypeList.get(0));
        for (GameSortTypeBean bean : sortTypeList) {
            GameSortTypeItemHolder holder = new GameSortTypeItemHolder();
            holder.inflate(inflater);
            holder.itemText.setText(bean.name);
            binding.tabContent.addView(holder.itemText);
        }
        binding.tabContent.setBackgroundDrawable(new RoundRectColorDrawable(0xffeeeff4));
        binding.tabContent.setOnItemClickListener(new ViewHolderBinder<Integer>() {
            @Override
            public void onItemClick(View view, int position, Integer integer) {
                try {
                    // Old rows are cleared and the adapter notified before the refresh, so the
                    // previous sort's results don't stay on screen while the new one loads;
                    // position indexes sortTypeList in the order the items were added.
                    if (!items.isEmpty()) {
                        items.clear();
                        adapter.notifyDataSetChanged();
                    }
                    presenter.setSelectedSort(sortTypeList.get(position));
                    GameSortListFragment.super.refreshData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Highlights the first item, which matches the sort selected before the loop.
        binding.tabContent.setSelectView(0);
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        recyclerView.setBackgroundResource(R.color.color_common_white);
        recyclerView.setDividerHeight(0.0F);
    }

    @Override
    public String getPageName() {
        return "GameSortListFragment";
    }
}
