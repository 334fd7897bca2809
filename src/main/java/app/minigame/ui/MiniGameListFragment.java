/*
 * Shows one tab's mini games as a list with a white background, no padding and no horizontal
 * drawable, with each row inflated from fragment_mini_game_list_item and bound by a
 * MiniGameColorHolder.
 */
package app.minigame.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.bean.game.mini.MiniGameBean;
import com.dalbera.lib.app.LibApplication;

import app.base.ui.LinearRecycleFragment;
import app.minigame.adapter.MiniGameColorHolder;
import app.minigame.view.MiniGameListBaseView;
import app.presenter.minigame.MiniGameListPresenter;
import app.recycler.list.BaseNewHolder;
import app.ui.holder.RecyclePullHolder;

import net.pro.playmods.R;

public class MiniGameListFragment extends LinearRecycleFragment<MiniGameListPresenter, MiniGameBean, RecyclePullHolder> implements MiniGameListBaseView
{
    @Override
    public void initView(View view, LayoutInflater inflater) {
        // The base setup runs first, so the settings below override whatever it applied to
        // recyclerView.
        super.initView(view, inflater);
        // The colour is read through the application's resources, not the fragment's context.
        recyclerView.setBackgroundColor(LibApplication.instance.getResources().getColor(R.color.color_common_white));
        recyclerView
                .setPaddingRelative(0, 0, 0, 0);
        recyclerView
                .setHorizontalDrawable(null);
        recyclerView
                .setDividerHeight(5.0f);

    }

    @Override
    public BaseNewHolder createViewHolder(View itemView, int viewType) {
        // Each holder is handed this fragment's adapter along with its row view.
        return new MiniGameColorHolder(itemView, adapter);
    }

    @Override
    public String getPageName() {
        return "MiniGameListFragment";
    }

    @Override
    public int getItemLayout(Context context, int viewType) {
        return R.layout.fragment_mini_game_list_item;
    }

    @Override
    public int getPageLayoutId() {
        return 3;
    }
}
