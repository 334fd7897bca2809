/*
 * Lists GameInfoAndTagBean items in a linear recycler, binding each fragment_game_detail_tool_item
 * row with GameDetailGridHolder and opening the game's detail page on a row click. When bottom
 * loading ends on a non-empty list, it keeps a footer that shows a tip string and is wired to
 * BottomRetryClickListener, whose click returns here through reloadData and loadMore. An empty
 * list leaves the footer to the parent class.
 */
package app.game.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.adapter.game.detail.GameDetailGridHolder;
import app.base.ui.LinearRecycleFragment;
import game.detail.GameInfoTagView;
import app.game.detail2.GameInfoPresenter;
import app.recycler.list.BaseNewHolder;
import app.ui.holder.RecycleViewBinding;
import app.navigation.PageLauncher;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.widget.recycler.BottomLoadingView;

import net.pro.playmods.R;

public class GameDetailToolFragment extends LinearRecycleFragment<GameInfoPresenter, GameInfoAndTagBean, RecycleViewBinding> implements GameInfoTagView {

    /**
     * Static entry point that BottomRetryClickListener calls; it only forwards to loadMore.
     */
    public static void reloadData(GameDetailToolFragment fragment) {
        fragment.loadMore();
    }

    @Override
    public void hideBottomLoading() {
        // With no items the parent's hiding applies; otherwise the footer stays and shows the tip
        // below the rows.
        if (items.isEmpty()) {
            super.hideBottomLoading();
        } else {
            // The footer is inflated, given its listener and added only on the first call and
            // reused after that, so repeated calls never stack duplicate footers.
            if (bottomLoadingView == null) {
                // Inflated with a null parent because addFooterView attaches it to the recycler
                // next.
                bottomLoadingView = (BottomLoadingView) inflater.inflate(R.layout.layout_bottom_view, null);
                bottomLoadingView.setOnClickListener(new BottomRetryClickListener(this));
                recyclerView.addFooterView(bottomLoadingView);
            }
            bottomLoadingView.setShowNone(com.dalbera.lib.R.string.playmods_text_game_detail_edition_bottom_tip);
        }
    }

    @Override
    public int getItemLayout(Context context, int viewType) {
        return R.layout.fragment_game_detail_tool_item;
    }

    @Override
    public void onItemClick(View v, int pos, GameInfoAndTagBean itemBean) {
        if (itemBean == null) return;
        // A null bean is ignored above; the game id is turned into a string for
        // PageLauncher.openDetail.
        PageLauncher.openDetail(activity, String.valueOf(itemBean.getGame().id));
    }

    @Override
    public void initView(View mainView, LayoutInflater inflater) {
        super.initView(mainView, inflater);
        // A zero divider height and no horizontal drawable leave the rows without separators.
        recyclerView.setDividerHeight(0.0F);
        recyclerView.setHorizontalDrawable(null);
        styleLoadingViews();
    }

    @Override
    public BaseNewHolder createViewHolder(View itemView, int viewType) {
        return new GameDetailGridHolder(itemView, adapter);
    }

    @Override
    public String getPageName() {
        return "GameDetailToolFragment";
    }
}
