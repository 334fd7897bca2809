/*
 * Adapter for the mini game ranking list: every view type inflates the top-game layout and is
 * bound by a MiniGameTopHolder, which styles the first three positions.
 */
package app.minigame.adapter;

import android.content.Context;
import android.view.View;

import com.dalbera.android.bean.game.mini.MiniGameBean;

import net.pro.playmods.R;

import app.recycler.list.BaseAdapter2;
import app.recycler.list.BaseNewHolder;

/**
 * @Description 排行榜 adapter
 */
public class MiniGameTopFactory extends BaseAdapter2<MiniGameBean> {
    @Override
    public BaseNewHolder createViewHolder(View view, int viewType) {
        return new MiniGameTopHolder(view, this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.layout_mini_game_top_game_item;
    }
}
