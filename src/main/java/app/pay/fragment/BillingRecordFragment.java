/*
 * Shows the user's billing records as a linear recycler list, with an icon and text for the empty
 * state and a menu that leads to the refund policy page. Every row is built from the same item
 * layout and a BillingRecordHolder that shares the list adapter. start opens the page with a
 * titled launch, which it passes as a Runnable to runOnMainThread2 instead of launching directly.
 */
package app.pay.fragment;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.lib.pay.R;
import com.dalbera.plugin.lib.pay.bean.BillingRecordBean;

import app.activity.launch.ActivityLauncher;
import app.base.ui.LinearRecycleFragment;
import app.pay.feedback.BillingRecordPresenter;
import app.pay.view.BillingRecordView;
import pay.adapter.BillingRecordHolder;
import app.recycler.list.BaseNewHolder;
import app.ui.holder.RecycleViewBinding;

public class BillingRecordFragment extends LinearRecycleFragment<BillingRecordPresenter, BillingRecordBean, RecycleViewBinding> implements BillingRecordView {
    public static void start(Context context) {
        // The title string is read only when the Runnable runs, not when start is called.
        LibApplication.instance.runOnMainThread2(new Runnable() {

            @Override
            public void run() {
                ActivityLauncher.startWithTitle(context, BillingRecordFragment.class, LibApplication.instance.getString(R.string.playmods_201_pay_billing_record));
            }
        });
    }

    @Override
    public int getEmptyIcon() {
        return R.drawable.icon_billing_record_resp_empty;
    }

    @Override
    public CharSequence getEmptyText() {
        return LibApplication.instance.getResources().getString(R.string.playmods_201_pay_no_billing_record);
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_refund;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is never checked, so any entry added to menu_refund also opens the refund page;
        // returning true marks the selection as handled.
        PayRefundFragment.start(activity);
        return true;
    }

    @Override
    public BaseNewHolder createViewHolder(View root, int viewType) {
        // viewType is ignored here and in getItemLayout, so every row gets the same holder and
        // layout.
        return new BillingRecordHolder(root, adapter);
    }

    @Override
    public int getItemLayout(Context context, int viewType) {
        return R.layout.fragment_billing_record_item;
    }

    @Override
    public String getPageName() {
        return "BillingRecordFragment";
    }
}
