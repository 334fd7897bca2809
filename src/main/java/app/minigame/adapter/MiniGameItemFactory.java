/*
 * Adapter for plain mini game items: every view type inflates the same item layout and is bound by
 * a MiniGameItemHolder, so viewType has no effect.
 */
package app.minigame.adapter;

import android.content.Context;
import android.view.View;

import com.dalbera.android.bean.game.mini.MiniGameBean;

import net.pro.playmods.R;

import app.recycler.list.BaseAdapter2;
import app.recycler.list.BaseNewHolder;

/**
 * @Description 迷你游戏adapter
 */
public class MiniGameItemFactory extends BaseAdapter2<MiniGameBean> {
    @Override
    public BaseNewHolder createViewHolder(View view, int viewType) {
        return new MiniGameItemHolder(view,this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.layout_mini_game_item;
    }
}
