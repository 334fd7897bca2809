/*
 * Shows one recommended game as a horizontal card under a fixed title. onInitView builds the
 * GameItemHorizontalHolder on the downloadItem binding and sets the card click to
 * HorizontalItemClickListener. It also clears the title's compound drawables and replaces the
 * title text with a string resource. onBindData binds the game bean and the optional description.
 * Each static accessor returns the bound data or context so the click listener can read them.
 */
package app.home.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;

import app.support2.NumberFormatUtils;
import app.recycler.list.BaseNewHolder;
import app.ui.comment.holder.GameItemHorizontalHolder;
import app.ui.holder.RecommendFirstHolder;

import net.pro.playmods.R;

/**
 * 搜索游戏推荐
 */
public class HorizontalGameHolder extends BaseNewHolder<GameDiscoverItemBean, RecommendFirstHolder> {
    /**
     * 游戏卡片
     */
    public GameItemHorizontalHolder gameCardHolder;

    public HorizontalGameHolder(RecommendFirstHolder binding, RecyclerView.Adapter adapter) {
        super(binding, adapter);
    }

    public HorizontalGameHolder(View root, RecyclerView.Adapter adapter) {
        super(root, adapter);
    }

    public static Context getContextForGameClick(HorizontalGameHolder holder) {
        return holder.context;
    }

    public static Object getDataForGameClick(HorizontalGameHolder holder) {
        return holder.data;
    }

    public static Object getDataForStatistic(HorizontalGameHolder holder) {
        return holder.data;
    }

    public static Object getDataForNullCheck(HorizontalGameHolder holder) {
        return holder.data;
    }

    public static Object getDataForClick(HorizontalGameHolder holder) {
        return holder.data;
    }

    /**
     * 绑定数据
     *
     * @param data 数据实体
     */
    @Override
    public void onBindData(GameDiscoverItemBean data) {
        super.onBindData(data);
        // gameCardHolder is created in onInitView, which must run before this bind.
        gameCardHolder.bind(data.gameSingleBean, position);
        NumberFormatUtils.setTextOrHide(binding.homeItemTitle.newDesc, data.desc);
    }

    @Override
    public void onInitView() {
        super.onInitView();
        gameCardHolder = new GameItemHorizontalHolder(binding.downloadItem, adapter);
        gameCardHolder.setBackgroundRes(R.color.color_common_white);
        // The listener sits on the whole card root and reads the holder's data only when clicked.
        binding.downloadItem.root.setOnClickListener(new HorizontalItemClickListener(this));
        // Passing 0 for all four sides removes any start, top, end and bottom drawable from the
        // title text.
        binding.homeItemTitle.titleContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        binding.homeItemTitle.titleContent.setText(R.string.playmods_text_game_search_recommend_title);
        gameCardHolder.setBackgroundRes(com.dalbera.lib.R.drawable.drawable_selector_white);
    }
}
