/*
 * Base list of horizontal game rows with a pre-register action. Each row holder gets this fragment
 * as its callback and rank listener, so row actions arrive as onTorsanor or onCancelTorsanor with
 * the row position. Registering sends the request through the presenter and updates the item in
 * place (status 2, count plus one) without reloading. Cancelling first shows a dialog, and the
 * dialog's listener sends the cancel and sets status 1 with count minus one. Subclasses change the
 * holder's look by overriding the resource and visibility hooks.
 */
package app.game.preregister;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.base.ui.LinearRecycleFragment;
import app.callback4.ItemClickListener;
import app.dialog2.BaseAlertDialog;
import app.dialog2.NoticeDialog;
import app.game.GameBaseFragment;
import app.navigation.PageLauncher;
import app.recycler.list.BaseNewHolder;
import app.ui.comment.holder.GameItemHorizontalHolder;
import app.ui.holder.ViewBinder;

import adapter.torsanor.TorsanorListHolder;

import game.info.GameInfoView;

public abstract class TorsanorListFragment<Presenter extends GameBaseFragment, VB extends ViewBinder> extends LinearRecycleFragment<Presenter, GameInfoAndTagBean, VB> implements GameInfoView, TorsanorListHolder.TorsanorActionListener {

    private void reloadData() {
        this.presenter.refreshData();
    }

    private void showPreRegisterSuccessDialog() {
        // Only build() is called here, and the dialog has a single OK button.
        new NoticeDialog.Builder(this.getContext()).setTitleRes(R.string.playmods_260_title_pre_register_successfully).setMessageRes(R.string.playmods_260_tips_pre_register_successfully).setThirdRes(R.string.playmods_text_ok).build();
    }

    private void showCancelPreRegisterDialog(final int position) {
        // position is captured as final and reused when the listener fires, so it must still index
        // the same item in getItems at that time.
        new NoticeDialog.Builder(this.getContext()).setTitleRes(R.string.playmods_dlg_ad_action_not_support_title).setMessageRes(R.string.playmods_260_tips_cancel_pre_register).setCancelRes(R.string.playmods_260_btn_think_again).setConfirmRes(R.string.playmods_260_btn_confirm_cancel).setCancelListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, BaseAlertDialog dialog) {
                TorsanorListFragment.this.presenter.cancelTorsanor(TorsanorListFragment.this.getItems().get(position).torsanorInfo.gameId);
                // The local state mirrors the request: status 1 after cancelling, 2 after
                // registering; a count of 10 becomes 9.
                TorsanorListFragment.this.getItems().get(position).torsanorInfo.myStatus = 1;
                TorsanorListFragment.this.getItems().get(position).torsanorInfo.torsanorNum--;
                TorsanorListFragment.this.adapter.notifyDataSetChanged();
            }
        }).build();
    }

    @Override
    public void onCancelTorsanor(int position) {
        this.showCancelPreRegisterDialog(position);
    }

    @Override
    public void onTorsanor(int position) {
        // Only when logged in is the request sent and the item marked. Otherwise login
        // is requested and the list is reloaded afterwards, with no local change.
        if (LibApplication.instance.isLoggedIn()) {
            // The item is updated right after the request is sent, without waiting for its result;
            // for example, a count of 41 becomes 42 and the status becomes 2.
            this.presenter.requestTorsanor(getItems().get(position).torsanorInfo.gameId);
            showPreRegisterSuccessDialog();
            this.getItems().get(position).torsanorInfo.myStatus = 2;
            this.getItems().get(position).torsanorInfo.torsanorNum = this.getItems().get(position).torsanorInfo.torsanorNum + 1;
            this.adapter.notifyDataSetChanged();
        } else {
            // Runs once the login completes and reloads the whole list through the
            // presenter.
            LibApplication.instance.startLoginWithCallback(activity, () -> {
                this.reloadData();
            });
        }
    }

    @Override
    public void onItemClick(View view, int position, GameInfoAndTagBean item) {
        // Clicks with a null item are ignored; otherwise the detail page opens with the game's
        // numeric id as a string.
        if (item == null) {
            return;
        }
        PageLauncher.openDetail(this.activity, String.valueOf(item.getGame().id));
    }

    @Override
    public BaseNewHolder createViewHolder(View view, int viewType) {
        // The hooks configure the holder: isShowIcon sets ranking visibility, getFooterResId the
        // ranking index, isShowPrice the badge, isShowTag the state view and getHeaderResId the
        // background.
        GameItemHorizontalHolder viewHolder = new GameItemHorizontalHolder(view, adapter);
        viewHolder.setRankingVisible(this.isShowIcon()).setRankingIndex(this.getFooterResId()).setBadgeVisible(this.isShowPrice()).setStateVisible(this.isShowTag()).setBackgroundRes(this.getHeaderResId()).setCallback(this);
        viewHolder.setRankListener(this);
        return viewHolder;
    }

    @Override
    public int getItemLayout(Context context, int viewType) {
        return net.pro.playmods.R.layout.layout_download_horizontal_item;
    }

    /**
     * Subclass hooks for the row holder; by default these return 0 or false.
     */
    public int getHeaderResId() {
        return 0;
    }

    public int getFooterResId() {
        return 0;
    }

    public boolean isShowPrice() {
        return false;
    }

    public boolean isShowIcon() {
        return false;
    }

    public boolean isShowTag() {
        return false;
    }

    /**
     * Selecting a game has no effect in this base class.
     */
    @Override
    public void onGameSelected(GameInfoAndTagBean activeBean) {

    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        // Runs after the parent's setup, so the zero divider and the null horizontal drawable
        // override whatever it set.
        this.recyclerView.setDividerHeight(0.0F);
        this.recyclerView.setHorizontalDrawable(null);
    }
}
