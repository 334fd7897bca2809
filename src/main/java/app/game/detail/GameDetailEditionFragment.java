/*
 * Lists other editions of a game. Each row is a GameDetailEditionHolder that reports taps and
 * torsanor actions back here. onTorsanor and the cancel dialog send a presenter request, change
 * the row's torsanorInfo in place and redraw the whole adapter. Once the list has items, its end
 * shows a footer with a tip in place of the base bottom-loading state, and tapping that footer
 * calls loadMore through EditionBottomClickListener.
 */
package app.game.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.widget.recycler.BottomLoadingView;

import adapter.torsanor.TorsanorListHolder;
import app.adapter.game.detail.GameDetailEditionHolder;
import app.base.ui.LinearRecycleFragment;
import app.callback4.ItemClickListener;
import app.dialog2.NoticeDialog;
import app.game.detail2.GameInfoFragment;
import app.navigation.PageLauncher;
import app.recycler.list.BaseAdapter2;
import app.recycler.list.BaseNewHolder;
import app.statistics.StatisticsDetails;
import app.ui.holder.RecycleViewBinding;
import app.ui.page.BasePresenter;
import game.detail.GameInfoTagView;

public class GameDetailEditionFragment extends LinearRecycleFragment<GameInfoFragment, GameInfoAndTagBean, RecycleViewBinding> implements GameInfoTagView, TorsanorListHolder.TorsanorActionListener {
    /**
     * Static entry point used by EditionBottomClickListener; it calls loadMore on the fragment.
     */
    public static void reload(GameDetailEditionFragment gameDetailEditionFragment) {
        gameDetailEditionFragment.loadMore();
    }

    public static BasePresenter getPresenter(GameDetailEditionFragment gameDetailEditionFragment) {
        return gameDetailEditionFragment.presenter;
    }

    public static BaseAdapter2 getAdapter(GameDetailEditionFragment gameDetailEditionFragment) {
        return gameDetailEditionFragment.adapter;
    }

    private void refreshPresenter() {
        // Used as the after-login callback in onTorsanor.
        this.presenter.refreshData();
    }

    private void showPreRegisterSuccess() {
        new NoticeDialog.Builder(getContext()).setTitleRes(R.string.playmods_260_title_pre_register_successfully).setMessageRes(R.string.playmods_260_tips_pre_register_successfully).setThirdRes(R.string.playmods_text_ok).build();
    }

    @Override
    public void hideBottomLoading() {
        // An empty list keeps the base behaviour, so the footer is added only once items exist.
        if (this.items.isEmpty()) {
            super.hideBottomLoading();
            return;
        }
        // The footer is created once and reused, so later calls only reset its tip text instead of
        // adding a second footer.
        if (this.bottomLoadingView == null) {
            BottomLoadingView bottomLoadingView = (BottomLoadingView) this.inflater.inflate(net.pro.playmods.R.layout.layout_bottom_view, null);
            this.bottomLoadingView = bottomLoadingView;
            bottomLoadingView.setOnClickListener(new EditionBottomClickListener(this));
            this.recyclerView.addFooterView(this.bottomLoadingView);
        }
        this.bottomLoadingView.setShowNone(R.string.playmods_text_game_detail_edition_bottom_tip);
    }

    @Override
    public void onCancelTorsanor(int position) {
        confirmCancelPreRegister(position);
    }

    /**
     * When logged in, the server call is sent and the item is updated locally to status 2 with a
     * count one higher, without waiting for a reply. Otherwise login is requested and the
     * presenter refreshes afterwards.
     */
    @Override
    public void onTorsanor(int position) {
        if (LibApplication.instance.isLoggedIn()) {
            this.presenter.requestTorsanor(getItems().get(position).torsanorInfo.gameId);
            showPreRegisterSuccess();
            // The same position indexes getItems three times. Example: a count of 40 shows 41 and
            // status 2 at once.
            getItems().get(position).torsanorInfo.myStatus = 2;
            getItems().get(position).torsanorInfo.torsanorNum++;
            this.adapter.notifyDataSetChanged();
            return;
        }
        LibApplication.instance.startLoginWithCallback(this.activity, () -> refreshPresenter());
    }

    @Override
    public void onItemClick(View view, int position, GameInfoAndTagBean gameInfoAndTagBean) {
        if (gameInfoAndTagBean != null) {
            // Opens the tapped edition's detail page, passing the game id as a string, then logs
            // the statistics event; a null bean does nothing.
            PageLauncher.openDetail(this.activity, gameInfoAndTagBean.getGame().id + "");
            StatisticsDetails.v();
        }
    }

    private void confirmCancelPreRegister(final int position) {
        // Asks for confirmation in a NoticeDialog. Its listener sends cancelTorsanor, sets status
        // 1 and lowers the count by one, so 41 goes back to 40.
        new NoticeDialog.Builder(getContext()).setTitleRes(R.string.playmods_dlg_ad_action_not_support_title).setMessageRes(R.string.playmods_260_tips_cancel_pre_register).setCancelRes(R.string.playmods_260_btn_think_again).setConfirmRes(R.string.playmods_260_btn_confirm_cancel).setCancelListener(new ItemClickListener<NoticeDialog>() {
            @Override
            public void onItemClick(View view, NoticeDialog noticeDialog) {
                GameDetailEditionFragment.this.presenter.cancelTorsanor(GameDetailEditionFragment.this.getItems().get(position).torsanorInfo.gameId);
                GameDetailEditionFragment.this.getItems().get(position).torsanorInfo.myStatus = 1;
                GameDetailEditionFragment.this.getItems().get(position).torsanorInfo.torsanorNum--;
                GameDetailEditionFragment.this.adapter.notifyDataSetChanged();
            }
        }).build();
    }

    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        // No dividers or horizontal drawable between rows.
        this.recyclerView.setDividerHeight(0.0f);
        this.recyclerView.setHorizontalDrawable(null);
        styleLoadingViews();
    }

    @Override
    public String getPageName() {
        return "GameDetailEditionFragment";
    }

    @Override
    public int getItemLayout(Context context, int viewType) {
        return net.pro.playmods.R.layout.fragment_game_detail_edition_item;
    }

    @Override
    public BaseNewHolder createViewHolder(View view, int viewType) {
        GameDetailEditionHolder gameDetailEditionHolder = new GameDetailEditionHolder(view, this.adapter);
        // This fragment is the holder's TorsanorActionListener, so row actions arrive in
        // onTorsanor and onCancelTorsanor.
        gameDetailEditionHolder.setListener(this);
        return gameDetailEditionHolder;
    }

}
