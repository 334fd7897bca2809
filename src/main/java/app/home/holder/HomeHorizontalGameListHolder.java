/*
 * Binds a home-feed section listing games. onBindData copies the section's GameInfoAndTagBean list
 * into the child adapter, and each GameItemHolder shows one game's cover, icon, name and sub name.
 * Tapping a game opens its detail page and reports a home click under the section name. Tapping
 * the title goes through GameListClickListener, which reads the bound item via the static
 * getContext and getItem accessors.
 */
package app.home.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.support2.NumberFormatUtils;
import app.navigation.PageLauncher;
import app.recycler.list.BaseNewHolder;
import app.recycler.list.BaseRecyclerFragment;
import app.statistics.HomeStatistics;
import app.util.Dimens;
import app.util.ImageLoader;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.VersionInfo;

import app.ui.holder.HomeTopicCardHolder;
import app.ui.holder.HorizontalGameItemHolder;

import net.pro.playmods.R;

public class HomeHorizontalGameListHolder extends BaseRecyclerFragment<GameDiscoverItemBean, GameInfoAndTagBean, HomeTopicCardHolder> {

    public HomeHorizontalGameListHolder(HomeTopicCardHolder holder, RecyclerView.Adapter adapter) {
        super(holder, adapter);
    }

    public HomeHorizontalGameListHolder(View root, RecyclerView.Adapter adapter) {
        super(root, adapter);
    }

    public static Context getContext(HomeHorizontalGameListHolder holder) {
        return holder.context;
    }

    public static Object getItem(HomeHorizontalGameListHolder holder) {
        return holder.data;
    }

    @Override
    public void onItemClick(View view, int position, GameInfoAndTagBean bean) {
        // The game id is passed as a string; the statistic uses the bound section's name, not the
        // game's.
        PageLauncher.openDetail(getContext(), String.valueOf(bean.getGame().id));
        HomeStatistics.statisticHomeClick(new StatisticBean(data.name));
    }

    @Override
    public void onBindData(GameDiscoverItemBean data) {
        super.onBindData(data);

        binding.title.titleContent.setText(data.name);
        NumberFormatUtils.setTextOrHide(binding.title.newDesc, data.desc);

        // Replacing rather than appending keeps a recycled holder from still showing the previous
        // section's games.
        children.clear();
        children.addAll(data.getGameInfoAndTagBeanList());
        adapter2.notifyDataSetChanged();
    }

    @Override
    public void onInitView() {
        super.onInitView();

        binding.title.root.setOnClickListener(new GameListClickListener(this));

        // Start padding dp13, bottom padding dp15, divider width 13 and a trailing margin footer
        // set the spacing of the cards.
        binding.recyclerHolder.recyclerView.setPaddingRelative(Dimens.dp13, 0, 0, Dimens.dp15);
        binding.recyclerHolder.recyclerView.setDividerWidth(13);
        binding.recyclerHolder.recyclerView.setVerticalDrawable(null);
        binding.recyclerHolder.recyclerView.setBackgroundResource(R.color.color_common_white);
        binding.recyclerHolder.recyclerView.addFooterView(inflater.inflate(R.layout.layout_margin_view, null));
    }

    @Override
    public BaseNewHolder createChildHolder(View root, int viewType) {
        // Each card's width is fixed to the root's minimum width and its height wraps content,
        // replacing whatever layout params the inflated root had.
        root.setLayoutParams(new ViewGroup.LayoutParams(
                root.getMinimumWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // viewType is ignored, so every child is a GameItemHolder using the single layout from
        // getChildLayoutId.
        return new GameItemHolder(root, adapter2);
    }

    @Override
    public int getChildLayoutId(Context context, int viewType) {
        return R.layout.fragment_home_item_card_horizontal_game_item;
    }

    public class GameItemHolder extends BaseNewHolder<GameInfoAndTagBean, HorizontalGameItemHolder> {

        public GameItemHolder(HorizontalGameItemHolder holder, RecyclerView.Adapter adapter) {
            super(holder, adapter);
        }

        public GameItemHolder(View root, RecyclerView.Adapter adapter) {
            super(root, adapter);
        }

        @Override
        public void onInitView() {
            super.onInitView();
            // Only top and bottom padding change, to dp10; start and end are read back so the
            // layout's own values are kept.
            binding.gameInfoHolder.root.setPaddingRelative(binding.gameInfoHolder.root.getPaddingStart(),
                    Dimens.dp10, binding.gameInfoHolder.root.getPaddingEnd(), Dimens.dp10);
        }

        @Override
        public void onBindData(GameInfoAndTagBean data) {
            super.onBindData(data);

            GameInfo gameInfo = data.getGame();
            // Both image loads below use versionInfo.icon: once into the cover with dp10 rounded
            // corners and once into the small icon with the default fallback.
            VersionInfo versionInfo = gameInfo.getVersionInfo();

            new ImageLoader.ImageRequestBuilder().context(context).model(versionInfo.icon).roundedCorners(Dimens.dp10)
                    .imageView(binding.coverImage).load();

            new ImageLoader.ImageRequestBuilder().context(context).model(versionInfo.icon).defaultIcon()
                    .imageView(binding.gameInfoHolder.gameIcon).load();

            binding.gameInfoHolder.gameIcon.setGameInfoAndTagBean(data);
            binding.gameInfoHolder.titleText.setText(gameInfo.name);
            binding.gameInfoHolder.categoryText.setText(gameInfo.getSubName());
        }
    }
}
