/*
 * Shows one tab's list of pre-register games and acts as callback for its row holders.
 * createViewHolder gives each TorsanorListHolder this fragment, so button taps arrive here with an
 * adapter position. Registering calls presenter.torsanor and updates the row at once. Cancelling
 * asks first in a dialog, then calls presenter.cancelTorsanor and updates the row. Both paths
 * index getItems() by the position the holder captured at bind time.
 */
package fragment.bespeak;

import app.dialog2.NoticeDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import adapter.torsanor.TorsanorListHolder;
import torsanor.records.fragment.TorsanorRecordsFragment;
import app.dialog2.BaseAlertDialog;
import app.base.ui.LinearRecycleFragment;
import app.callback4.ItemClickListener;
import app.recycler.list.BaseNewHolder;

import app.ui.holder.RecyclePullHolder;

public class TorsanorListFragment extends LinearRecycleFragment<TorsanorRecordsFragment, TorsanorGameItem, RecyclePullHolder> implements TorsanorListHolder.TorsanorActionListener {
    @Override
    public String getPageName() {
        return "TorsanorListFragment";
    }

    @Override
    public int getItemLayout(Context context, int type) {
        // Every view type uses the same row layout.
        return net.pro.playmods.R.layout.fragment_torsanor_list_item;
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
        TorsanorListHolder holder = new TorsanorListHolder(view, adapter);
        // Without this callback, the holder's button taps have no receiver and do nothing.
        holder.setCallback(this);
        return holder;
    }

    private void reloadGames() {
        // Used as the after-login callback, so the list is fetched again once login completes.
        presenter.refreshData();
    }

    private void showPreRegisterSuccessDialog() {
        new NoticeDialog.Builder(getContext()).setTitleRes(R.string.playmods_260_title_pre_register_successfully)
                .setMessageRes(R.string.playmods_260_tips_pre_register_successfully)
                .setThirdRes(R.string.playmods_text_ok).build();
    }

    private void showCancelPreRegisterDialog(int position) {
        new NoticeDialog.Builder(getContext()).setTitleRes(R.string.playmods_dlg_ad_action_not_support_title)
                .setMessageRes(R.string.playmods_260_tips_cancel_pre_register)
                .setCancelRes(R.string.playmods_260_btn_think_again)
                .setConfirmRes(R.string.playmods_260_btn_confirm_cancel).setCancelListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BaseAlertDialog dialog) {
                        // The presenter gets the item's id first; then the local item goes back to
                        // status 1 and its count drops by one, so 120 becomes 119.
                        presenter.cancelTorsanor(getItems().get(position).gameId);
                        getItems().get(position).myStatus = 1;
                        getItems().get(position).torsanorNum--;
                        // Rebinding every row makes the button switch back to the selected
                        // pre-register text.
                        adapter.notifyDataSetChanged();
                    }
                })
                .build();
    }

    @Override
    public void onCancelTorsanor(int position) {
        // Cancelling never acts directly; it always goes through the confirmation dialog.
        showCancelPreRegisterDialog(position);
    }

    @Override
    public void onTorsanor(int position) {
        if (LibApplication.instance.isLoggedIn()) {
            // Tapping register sends the registration and then marks the item as registered
            // (status 2) with its count raised by one, before any server reply.
            presenter.torsanor(getItems().get(position).gameId);
            showPreRegisterSuccessDialog();
            getItems().get(position).myStatus = 2;
            getItems().get(position).torsanorNum++;
            // Notifying the whole adapter rebinds every row, so the button's text and selected
            // state follow the new myStatus.
            adapter.notifyDataSetChanged();
        } else {
            // Without login the list is only refreshed after the login, and the item
            // is left unchanged.
            LibApplication.instance.startLoginWithCallback(activity, () -> reloadGames());
        }
    }
}
