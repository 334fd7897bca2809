/*
 * Shows a home card with a title and a horizontal list of game covers, each with a download or
 * torsanor row. onInitView sizes the children from the shorter screen side and wires the title
 * click, and onBindData replaces the child list from the card bean. createChildHolder gives each
 * child its width and the card's torsanor listener, which CoverItemClickListener reads back
 * through getListener.
 */
package app.home.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import adapter.torsanor.TorsanorListHolder;
import app.navigation.PageLauncher;
import app.recycler.list.BaseNewHolder;
import app.recycler.list.BaseRecyclerFragment;
import app.recycler.list.SnapScrollListener;
import app.statistics.HomeStatistics;
import app.ui.comment.holder.GameItemHorizontalHolder;
import app.ui.holder.HomeRecommendCardBinder;
import app.ui.holder.HomeRecommendItemBinding;
import app.util.Dimens;
import app.util.Logger2;
import app.support2.NumberFormatUtils;

import net.pro.playmods.R;

/**
 * Home card with a title bar and a horizontally snapping list of game covers with download or
 * torsanor rows.
 */
public class HorizontalCoverHolder extends BaseRecyclerFragment<GameDiscoverItemBean, GameInfoAndTagBean, HomeRecommendCardBinder> {

    /**
     * View type that gets the full-width layout; every other type gets the narrow one.
     */
    public static final int VIEW_TYPE_WIDE = 1;

    /**
     * Built once in onInitView and set on each child in createChildHolder, so it must exist before
     * any child is created.
     */
    public ViewGroup.LayoutParams narrowLayoutParams;

    public ViewGroup.LayoutParams wideLayoutParams;

    private TorsanorListHolder.TorsanorActionListener coverListener;

    public HorizontalCoverHolder(HomeRecommendCardBinder binding, RecyclerView.Adapter adapter) {
        super(binding, adapter);
    }

    public HorizontalCoverHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    public HorizontalCoverHolder(View view, RecyclerView.Adapter adapter, TorsanorListHolder.TorsanorActionListener coverListener) {
        super(view, adapter);
        this.coverListener = coverListener;
    }

    public static Context getHolderContext(HorizontalCoverHolder holder) {
        return holder.context;
    }

    public static Object getItemBean(HorizontalCoverHolder holder) {
        return holder.data;
    }

    @Override
    public void onItemClick(View view, int position, GameInfoAndTagBean item) {
        PageLauncher.openDetail(getContext(), String.valueOf(item.getGame().id));
        // The statistic is named after the card bean, not the clicked game.
        HomeStatistics.statisticHomeClick(new StatisticBean(data.name));
    }

    @Override
    public int getChildLayoutId(Context context, int viewType) {
        // Every view type uses the same layout; only the width set in createChildHolder differs.
        return R.layout.fragment_home_item_card_recommend_item;
    }

    @Override
    public void onBindData(GameDiscoverItemBean data) {
        super.onBindData(data);
        binding.titleView.titleContent.setText(data.name);
        NumberFormatUtils.setTextOrHide(binding.titleView.newDesc, data.desc);
        // Clearing before addAll replaces the rows, so rebinding to another card never keeps the
        // old games; notifyDataSetChanged then redraws them all.
        children.clear();
        children.addAll(data.downloadGameList);
        adapter2.notifyDataSetChanged();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        binding.titleView.root.setOnClickListener(new HorizontalCoverClickListener(this));
        Logger2.debugWithTag("wxx", "width=" + LibApplication.instance.screenWidth + ", height=" + LibApplication.instance.screenHeight);
        // Taking the shorter side keeps the width the same in both orientations: a 1080 by 2340
        // screen and a 2340 by 1080 screen both give an appWidth of 1080.
        int appWidth = LibApplication.instance.screenWidth < LibApplication.instance.screenHeight ?
                LibApplication.instance.screenWidth : LibApplication.instance.screenHeight;
        Logger2.debugWithTag("wxx", "appWidth=" + appWidth);
        int leftPadding = Dimens.dp13;
        // Narrow items are dp43 narrower than wide ones. With an appWidth of 1080, a wide item is
        // 1080 − dp13 pixels and a narrow one is 1080 − dp13 − dp43.
        narrowLayoutParams = new ViewGroup.LayoutParams(appWidth - leftPadding - Dimens.dp43, ViewGroup.LayoutParams.WRAP_CONTENT);
        wideLayoutParams = new ViewGroup.LayoutParams(appWidth - leftPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The start padding equals the amount subtracted from both widths, so a wide item exactly
        // fills the rest of the row.
        binding.recyclerView.recyclerView.setPaddingRelative(leftPadding, 0, 0, 0);
        binding.recyclerView.recyclerView.setDividerWidth(0.0F);
        binding.recyclerView.recyclerView.setBackgroundResource(R.color.color_common_white);
        binding.recyclerView.recyclerView.setVerticalDrawable(null);
        binding.recyclerView.recyclerView.addOnScrollListener(new SnapScrollListener());
    }

    @Override
    public BaseNewHolder createChildHolder(View view, int viewType) {
        if (VIEW_TYPE_WIDE == viewType) {
            view.setLayoutParams(wideLayoutParams);
        } else {
            view.setLayoutParams(narrowLayoutParams);
        }
        // Every child shares this card's torsanor listener, which may be null.
        return new CoverItemHolder(view, adapter2, coverListener);
    }

    /**
     * One cover in the strip: a cover image above a download row whose rank area is hidden. The
     * torsanor listener is kept here so that its click listener can reach it.
     */
    public static class CoverItemHolder extends BaseNewHolder<GameInfoAndTagBean, HomeRecommendItemBinding> {

        private static final String TAG = "c$b";

        public GameItemHorizontalHolder downloadHolder;
        private TorsanorListHolder.TorsanorActionListener listener;

        public CoverItemHolder(HomeRecommendItemBinding binding, RecyclerView.Adapter adapter) {
            super(binding.root, adapter, null);
        }

        public CoverItemHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter, null);
        }

        public CoverItemHolder(View view, RecyclerView.Adapter adapter, TorsanorListHolder.TorsanorActionListener coverListener) {
            super(view, adapter, null);
            listener = coverListener;
        }

        /**
         * Static accessor used by CoverItemClickListener.handleClick; it returns null when the
         * holder was built without a listener.
         */
        public static TorsanorListHolder.TorsanorActionListener getListener(CoverItemHolder holder) {
            return holder.listener;
        }

        @Override
        public void bind(GameInfoAndTagBean data, int position) {
            super.bind(data, position);
            // A new listener is made at each bind and captures this bean and position, so a
            // recycled holder acts on the game it now shows.
            binding.downloadList.noDownload.rootView.setOnClickListener(new CoverItemClickListener(this, data, position));
        }

        @Override
        public void onInitView() {
            super.onInitView();
            downloadHolder = new GameItemHorizontalHolder(binding.downloadList, adapter);
            // Installs the torsanor listener on the inner row; it stays null when built without
            // one.
            downloadHolder.setRankListener(listener);
            // With the rank area hidden and a transparent background, the list's white background
            // shows through the row.
            binding.downloadList.rankContent.setVisibility(View.GONE);
            downloadHolder.setBackgroundRes(com.dalbera.lib.R.color.color_transparent);
        }

        @Override
        public void onBindData(GameInfoAndTagBean data) {
            super.onBindData(data);
            GameInfo game = data.getGame();
            // TextUtils.isEmpty is true for both null and "", so either case shows the default
            // drawable instead of calling Glide.
            if (TextUtils.isEmpty(game.coverImage)) {
                binding.cover.setImageResource(com.dalbera.lib.R.drawable.icon_home_cover_default);
            } else {
                Glide.with(context).load(game.coverImage).into(binding.cover);
            }
            // downloadHolder exists only after onInitView, so this line relies on view setup
            // having run first.
            downloadHolder.bind(data, position);
        }
    }
}
