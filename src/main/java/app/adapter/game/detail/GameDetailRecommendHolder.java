/*
 * Renders one recommendation section of a game detail list, choosing between one or two fixed item
 * slots and a horizontally scrolling grid. onInitView precomputes item sizes and wires the title
 * and grid once. onBindData then picks a layout by list size, and updateVisibility repeats only
 * the visibility part of that choice. Child holders created for the grid reuse the precomputed
 * sizes. Taps on a child open its game, and taps on the title go through
 * GameDetailRecommendClickListener, which reads this holder through the static accessors.
 */
package app.adapter.game.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.PageLauncher;
import app.recycler.list.BaseNewHolder;
import app.recycler.list.BaseRecyclerFragment;
import app.recycler.list.SnapScrollListener;
import app.statistics.StatisticsDetails;
import app.ui.fragment.gamesearch.GameSearchItemHolder;
import app.ui.holder.RecommendGameHolder;
import app.ui.holder.ViewBinder;
import app.util.Dimens;

import com.dalbera.android.bean.game.detail.GameDetailItemBean;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import java.util.List;

public class GameDetailRecommendHolder extends BaseRecyclerFragment<GameDetailItemBean, GameInfoAndTagBean, RecommendGameHolder> {
    /**
     * With HORIZONTAL orientation, GridLayoutManager uses the span count as the number of rows, so
     * the grid shows 3 rows and scrolls sideways.
     */
    public static final int SPAN_COUNT = 3;
    /**
     * Assigned only in onInitView, so createChildHolder must not run before it.
     */
    private ViewGroup.LayoutParams itemLayoutParams;
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(this.context, SPAN_COUNT, LinearLayoutManager.HORIZONTAL, false);
    }

    private ViewGroup.LayoutParams wideLayoutParams;

    public GameDetailRecommendHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * These static accessors all return the same bound data or context. They are null until the
     * first bind.
     */
    public static Object getRecommendItem(GameDetailRecommendHolder holder) {
        return holder.data;
    }

    public static Object getDetailItem(GameDetailRecommendHolder holder) {
        return holder.data;
    }

    public static Context getContext(GameDetailRecommendHolder holder) {
        return holder.context;
    }

    public static Object getPublisherItem(GameDetailRecommendHolder holder) {
        return holder.data;
    }

    public static Object getGameItem(GameDetailRecommendHolder holder) {
        return holder.data;
    }

    public static Context getClickContext(GameDetailRecommendHolder holder) {
        return holder.context;
    }

    public static ViewBinder getBinding(GameDetailRecommendHolder holder) {
        return holder.binding;
    }

    public static Object getGameIdItem(GameDetailRecommendHolder holder) {
        return holder.data;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        int itemHeight = Dimens.dp94;
        // Narrow items leave part of the next column visible. For example, with screenWidth 1080
        // and Dimens values of 39 and 123, the narrow width is 1080 - 39 - 123 = 918 and the wide
        // width is 1080 - 39 = 1041.
        int itemNarrowWidth = (LibApplication.instance.screenWidth - Dimens.dp13 - Dimens.dp41);
        this.itemLayoutParams = new ViewGroup.LayoutParams(itemNarrowWidth, itemHeight);

        int itemWideWidth = (LibApplication.instance.screenWidth - Dimens.dp13);
        this.wideLayoutParams = new ViewGroup.LayoutParams(itemWideWidth, itemHeight);

        // The listener keeps a reference to this holder rather than to an item, so later rebinds
        // are picked up without re-registering.
        binding.recommendTitle.setOnClickListener(new GameDetailRecommendClickListener(this));
        binding.recycleView.recyclerView.setPaddingRelative(Dimens.dp13, 0, 0, 0);
        binding.recycleView.recyclerView.setDividerWidth(0.0F);
        binding.recycleView.recyclerView.setVerticalDrawable(null);
        // Set up here rather than in onInitView's callers so that the padding, divider and scroll
        // listener are added once per holder, not on every bind.
        binding.recycleView.recyclerView.addOnScrollListener(new SnapScrollListener());
    }

    @Override
    public void onItemClick(View view, int position, GameInfoAndTagBean bean) {
        // Always opens the tapped game's detail page. Statistics are logged only for view types 8
        // and 9; any other type logs nothing.
        PageLauncher.openDetail(this.getContext(), String.valueOf(bean.getGame().id));
        if (8 == this.data.getViewType()) {
            StatisticsDetails.s0();
        } else if (9 == this.data.getViewType()) {
            //PublisherRecommend
            StatisticsDetails.v0();
        }
    }

    @Override
    public void onBindData(GameDetailItemBean item) {
        super.onBindData(item);
        binding.recommendTitle.setText(item.title);

        // A null recommendList throws NullPointerException here.
        int listSize = item.recommendList.size();
        // One item fills content1 and hides content2. A new GameSearchItemHolder wraps the same
        // view on every bind.
        if (listSize == 1) {
            GameSearchItemHolder gameSearchItemHolder = new GameSearchItemHolder(binding.content1, adapter2);
            gameSearchItemHolder.bind(item.recommendList.get(0), 0);
            gameSearchItemHolder.setClickListener(this);
            gameSearchItemHolder.setBackgroundRes(R.drawable.drawable_selector_transparent);
            //content2 is hide
            binding.content2.rootView.setVisibility(View.GONE);
            binding.recommendContent.setVisibility(View.VISIBLE);
            binding.recycleView.recyclerView.setVisibility(View.GONE);
        } else if (listSize == 2) {
            GameSearchItemHolder gameSearchItemHolder = new GameSearchItemHolder(binding.content1, adapter2);
            gameSearchItemHolder.setBackgroundRes(R.drawable.drawable_selector_transparent);
            gameSearchItemHolder.setClickListener(this);
            gameSearchItemHolder.bind(item.recommendList.get(0), 0);

            GameSearchItemHolder secondItemHolder = new GameSearchItemHolder(binding.content2, adapter2);
            secondItemHolder.setBackgroundRes(R.drawable.drawable_selector_transparent);
            secondItemHolder.setClickListener(this);
            secondItemHolder.bind(item.recommendList.get(1), 1);

            binding.content2.rootView.setVisibility(View.VISIBLE);
            binding.recommendContent.setVisibility(View.VISIBLE);
            binding.recycleView.recyclerView.setVisibility(View.GONE);
        } else {
            binding.recommendContent.setVisibility(View.GONE);
            binding.recycleView.recyclerView.setVisibility(View.VISIBLE);
            // The grid takes its items from getGameItemList(), not recommendList. Clearing first
            // keeps items from a previous bind of this recycled holder from remaining.
            this.children.clear();
            this.children.addAll(item.getGameItemList());
            adapter2.notifyDataSetChanged();
        }
    }

    /**
     * Applies the same size rule as onBindData (1, 2, or anything else) without rebinding any
     * items. It returns this so calls can be chained.
     */
    public GameDetailRecommendHolder updateVisibility(List<GameInfoAndTagBean> listBean) {
        int listSize = listBean.size();
        if (listSize == 1) {
            binding.recycleView.recyclerView.setVisibility(View.GONE);
            //content2 is hide
            binding.content2.rootView.setVisibility(View.GONE);
            binding.recommendContent.setVisibility(View.VISIBLE);
        } else if (listSize == 2) {
            binding.content2.rootView.setVisibility(View.VISIBLE);
            binding.recommendContent.setVisibility(View.VISIBLE);
            binding.recycleView.recyclerView.setVisibility(View.GONE);
        } else {
            // As in bindData, the grid case hides recommendContent.
            binding.recommendContent.setVisibility(View.GONE);
            binding.recycleView.recyclerView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    @Override
    public BaseNewHolder createChildHolder(View view, int viewType) {
        // View type 100 gets the full-width size; every other type gets the narrower one. Both
        // come from onInitView.
        if (100 == viewType) {
            view.setLayoutParams(this.wideLayoutParams);
        } else {
            view.setLayoutParams(this.itemLayoutParams);
        }
        GameSearchItemHolder gameSearchItemHolder = new GameSearchItemHolder(view, this.adapter2);
        gameSearchItemHolder.setBackgroundRes(R.drawable.drawable_selector_transparent);
        return gameSearchItemHolder;
    }

    @Override
    public int getChildLayoutId(Context context, int viewType) {
        // The same layout is used for every child view type; only the size set in
        // createChildHolder differs.
        return net.pro.playmods.R.layout.layout_download_horizontal_item_no_down;
    }
}
