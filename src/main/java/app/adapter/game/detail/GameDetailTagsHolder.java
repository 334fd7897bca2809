/*
 * Shows a game's tags as a clickable grid. A tap on a tag opens the category pager built from that
 * tag and logs B0.
 */
package app.adapter.game.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.game.category.GameCategoryPagerFragment;
import app.recycler.list.BaseNewHolder;
import app.statistics.StatisticsDetails;

import com.dalbera.android.bean.game.detail.GameDetailItemBean;
import com.dalbera.lib.bean.game.GameTagInfo;
import com.dalbera.lib.widget.custom.CustomTagsGridView;

public class GameDetailTagsHolder extends BaseNewHolder<GameDetailItemBean, app.ui.holder.GameDetailTagsHolder> {
    public GameDetailTagsHolder(View view,RecyclerView.Adapter adapter) {
        super(view,adapter);
    }

    @Override
    public void onBindData(GameDetailItemBean item) {
        super.onBindData(item);
        // Tags are added only when the grid is still empty. A later bind onto a view that already
        // has tags keeps them instead of adding the new item's tags.
        if (this.binding.tags.getChildCount() == 0) {
            this.binding.tags.addTags(item.gameTagList, new CustomTagsGridView.OnItemClickListener<GameTagInfo>() {
                @Override
                public void onItemClick(int position, GameTagInfo bean) throws NoSuchMethodException {
                    GameCategoryPagerFragment.startCategoryPager(GameDetailTagsHolder.this.context, bean.buildAdBean());
                    StatisticsDetails.B0();
                }
            });
        }
    }
}
