/*
 * Lists gift codes supplied by GiftCodePresenter, one row per GiftCodeBean, and opens the detail
 * page when a row is tapped. openMyGiftCode starts this fragment with an empty intent under the
 * gift-code title. Unlike the game list, rows get no claim listener, so a row tap is the only
 * action.
 */
package app.giftcode.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.bean.giftcode.GiftCodeBean;
import com.dalbera.lib.R;

import app.activity.launch.ActivityLauncher;
import app.base.ui.LinearRecycleFragment;
import com.blankj.utilcode.util.StringUtils;
import app.giftcode.adapter.MyGiftCodeHolder;
import app.giftcode.presenter.GiftCodePresenter;
import app.recycler.list.BaseNewHolder;
import app.ui.holder.RecycleViewBinding;

public class MyGiftCodeFragment extends LinearRecycleFragment<GiftCodePresenter, GiftCodeBean, RecycleViewBinding> {


    public static void openMyGiftCode(Context context) {
        Intent intent = new Intent();
        ActivityLauncher.startWithTitleIntent(context, MyGiftCodeFragment.class, StringUtils.getString(R.string.playmods_260_txt_gift_code), intent);
    }

    @Override
    public void hideBottomLoading() {
        // An empty list defers to the base class; otherwise, when there is no bottom loading view,
        // a no-more-data footer is added.
        if (items.isEmpty()) {
            super.hideBottomLoading();
        } else if (bottomLoadingView == null) {
            recyclerView.addFooterView(inflater.inflate(net.pro.playmods.R.layout.footer_no_more_data, null));
        }
    }

    @Override
    public void onItemClick(View holder, int position, GiftCodeBean item) {
        super.onItemClick(holder, position, item);
        // Opens the detail page for the tapped item's id.
        GiftCodeDetailFragment.openGiftDetail(activity, item.id);
    }

    @Override
    public void initView(View container, LayoutInflater inflater) {
        super.initView(container, inflater);
        recyclerView.setBackgroundResource(net.pro.playmods.R.color.color_common_white);
        recyclerView.setHorizontalDrawable(null);
        // Rows sit with no divider gap and no extra top padding.
        recyclerView.setDividerHeight(0.0F);
    }

    @Override
    public int getItemLayout(Context context, int viewType) {
        return net.pro.playmods.R.layout.fragment_my_gift_code_item;
    }

    @Override
    public BaseNewHolder createViewHolder(View itemView, int viewType) {
        // The holder is given only the adapter, with no click listener.
        return new MyGiftCodeHolder(itemView, adapter);
    }

    @Override
    public String getPageName() {
        return "MyGiftCodeFragment";
    }
}
