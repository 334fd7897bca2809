/*
 * Shows the recharge area list as a linear recycler page and can show recharge result text in a
 * tips view. launch opens the page through ActivityLauncher with a title string and an intent.
 * initView then restyles the inherited recyclerView. Every row, whatever its index or view type,
 * uses the same item layout and a RechargeAreaListHolder. showRechargeResult only ever makes the
 * tips visible and sets its text; nothing here hides it again.
 */
package app.recharge;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.bean.recharge.RechargeItemBean;
import com.dalbera.lib.R;

import app.ui.recharge.RechargeAreaListHolder;
import app.recharge2.RechargeItemFragment;
import app.recharge.view.RechargeView;
import app.base.ui.LinearRecycleFragment;
import app.activity.launch.ActivityLauncher;
import app.recycler.list.BaseNewHolder;
import app.ui.holder.RechargeAreaHolder;

/**
 * 充值 地区 页面
 */
public class RechargeAreaFragment extends LinearRecycleFragment<RechargeItemFragment, RechargeItemBean, RechargeAreaHolder>
        implements RechargeView {
    public static void launch(Context context) {
        Intent intent = new Intent();
        // The boolean extra "has_menu" rides on the intent handed to the launcher together with
        // this fragment class and its title.
        intent.putExtra("has_menu", true);
        ActivityLauncher.startWithTitleIntent(context, RechargeAreaFragment.class, ActivityLauncher.getString(R.string.playmods_240_text_recharge_area), intent);
    }

    @Override
    public void showRechargeResult(String result) {
        binding.tips.setVisibility(View.VISIBLE);
        binding.tips.setText(result);
    }

    @Override
    public void initView(View root, LayoutInflater inflater) {
        super.initView(root, inflater);
        // Runs after super.initView so that recyclerView already exists; rows get a white
        // background and no divider drawable or height.
        recyclerView.setBackgroundResource(net.pro.playmods.R.color.color_common_white);
        recyclerView.setHorizontalDrawable(null);
        recyclerView.setDividerHeight(0.0F);
    }

    @Override
    public BaseNewHolder createViewHolder(View itemView, int viewType) {
        return new RechargeAreaListHolder(itemView, adapter);
    }

    @Override
    public String getPageName() {
        return "RechargeAreaFragment";
    }

    @Override
    public int getItemLayout(Context context, int index) {
        return net.pro.playmods.R.layout.fragment_recharge_area_list_item;
    }
}
