/*
 * Lists the user's pre-register records and handles each row's options through
 * TorsanorRecordsHolder.OptionsCallback. Delete requests remove the record at once, while cancel
 * requests first show a confirmation dialog whose listener removes it. Both paths end in
 * removeRecord, which calls presenter.deleteTorsanor with the game id, drops the item from
 * getItems() and refreshes the adapter. start opens the page through ActivityLauncher with the
 * records title.
 */
package fragment.bespeak;

import app.dialog2.NoticeDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.R;
import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import adapter.torsanor.TorsanorRecordsHolder;
import torsanor.records.fragment.TorsanorOrderFragment;
import app.dialog2.BaseAlertDialog;
import app.base.ui.LinearRecycleFragment;
import app.activity.launch.ActivityLauncher;
import app.callback4.ItemClickListener;
import app.recycler.list.BaseNewHolder;

import app.ui.holder.RecyclePullHolder;

import com.blankj.utilcode.util.StringUtils;

public class TorsanorRecordsFragment extends LinearRecycleFragment<TorsanorOrderFragment, TorsanorGameItem, RecyclePullHolder> implements TorsanorRecordsHolder.OptionsCallback {

    public static void start(Context context) {
        Intent intent = new Intent();
        ActivityLauncher.startWithTitleIntent(context,
                TorsanorRecordsFragment.class, StringUtils.getString(R.string.playmods_260_text_registered_records), intent);
    }

    @Override
    public String getPageName() {
        return "TorsanorRecordsFragment";
    }

    @Override
    public int getItemLayout(Context context, int type) {
        return net.pro.playmods.R.layout.fragment_torsanor_records_item;
    }

    @Override
    public void initView(View root, LayoutInflater inflater) {
        super.initView(root, inflater);

        recyclerView.setBackgroundResource(net.pro.playmods.R.color.color_common_white);
        recyclerView.setHorizontalDrawable(null);
        recyclerView.setDividerHeight(0.0F);
    }

    @Override
    public BaseNewHolder<TorsanorGameItem, ?> createViewHolder(View view, int type) {
        TorsanorRecordsHolder holder = new TorsanorRecordsHolder(view, adapter);
        // Setting this fragment as callback is what routes the row's delete and cancel actions to
        // onDeleteTorsanor and onCancelTorsanor.
        holder.setCallback(this);
        return holder;
    }

    private void removeRecord(int position) {
        // The id is read before removal, because removal shifts later items down: removing
        // position 0 of three items leaves the old items 1 and 2 at positions 0 and 1.
        presenter.deleteTorsanor(getItems().get(position).gameId);
        getItems().remove(position);
        // A full refresh makes rows rebind with their new positions after the shift.
        adapter.notifyDataSetChanged();
    }

    private void showCancelRecordDialog(int position) {
        new NoticeDialog.Builder(getContext()).setTitleRes(R.string.playmods_dlg_ad_action_not_support_title)
                .setMessageRes(R.string.playmods_260_tips_cancel_pre_register)
                .setCancelRes(R.string.playmods_260_btn_think_again)
                .setConfirmRes(R.string.playmods_260_btn_confirm_cancel).setCancelListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BaseAlertDialog dialog) {
                        removeRecord(position);
                    }
                })
                .build();
    }

    @Override
    public void onDeleteTorsanor(int position) {
        // Unlike cancel, delete skips the dialog.
        removeRecord(position);
    }

    @Override
    public void onCancelTorsanor(int position) {
        // The dialog's listener ends in the same removeRecord that delete uses.
        showCancelRecordDialog(position);
    }
}
