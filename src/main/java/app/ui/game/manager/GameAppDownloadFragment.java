/*
 * Lists download records in a recycler with four view types: a downloading title, in-progress
 * rows, a finished title and finished rows. Each view type is paired with a holder in
 * createViewHolder and a layout in getItemLayout. GameDownloadPresenter fills the list and reports
 * back through the DownloadView callbacks. URL-keyed events look up the row in holderMap and
 * rebind it. Deleting all goes through a confirmation dialog that empties the fragment's list and
 * then asks the presenter to clear its stored logs.
 */
package app.ui.game.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.dialog2.BaseAlertDialog;
import app.dialog2.NoticeDialog;
import app.base.ui.LinearRecycleFragment;
import app.callback4.ItemClickListener;
import app.ui.page.BasePresenter;
import app.util.DialogManager;
import app.recycler.list.BaseNewHolder;
import app.navigation.PageLauncher;
import app.download.holder.GameDownloadItemIngHolder;
import app.download.holder.GameDownloadItemSuccessHolder;
import app.download.holder.GameDownloadItemTitleHolder;
import app.download.GameDownloadPresenter;
import download.DownloadView;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.R;
import com.dalbera.lib.bean.BaseBean;

import app.ui.holder.GameDownloadHolder;

import java.util.List;

public class GameAppDownloadFragment extends LinearRecycleFragment<GameDownloadPresenter, DownloadFileBean, GameDownloadHolder> implements DownloadView {

    /**
     * Static accessors let the anonymous confirm listener in deleteAll reach the list and
     * presenter; the list comes back as a raw List and is the fragment's own items field, not a
     * copy.
     */
    public static List getDataList(GameAppDownloadFragment fragment) {
        return fragment.items;
    }

    public static BasePresenter getPresenter(GameAppDownloadFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void onItemAction(BaseBean baseBean, int viewId) {
        // Inserts the bean's attached view into the adContent container; onItemSelected removes
        // that same view, so both calls must receive the same bean.
        binding.adContent.addView(baseBean.mNativeOrMrecView);
    }

    @Override
    public void onPause2() {
        this.presenter.resumeAllPaused();
    }

    @Override
    public void deleteAll() {
        // The dialog is queued through DialogManager rather than shown here, and nothing is
        // cleared until the user confirms.
        NoticeDialog build = new NoticeDialog.Builder(this.activity).setMessageRes(R.string.playmods_200_text_del_all_download_log).setConfirmListener(new ItemClickListener() {

            @Override
            public void onItemClick(View view, BaseAlertDialog baseAlertDialog) {
                // The local list is emptied first, then the presenter is asked to clear its stored
                // logs.
                GameAppDownloadFragment.getDataList(GameAppDownloadFragment.this).clear();
                ((GameDownloadPresenter) GameAppDownloadFragment.getPresenter(GameAppDownloadFragment.this)).clearAllDownloadLogs();
            }
        }).build();
        DialogManager.getInstance().addDialog(this.activity, build);
    }

    @Override
    public void onItemClick(View view, int position, DownloadFileBean downloadFileBean) {
        super.onItemClick(view, position, downloadFileBean);
        // Rows whose game id is null or empty still reach the base class handler but open no
        // detail page.
        if (!TextUtils.isEmpty(downloadFileBean.gameId)) {
            PageLauncher.openDetail(this.activity, downloadFileBean.gameId);
        }
    }

    @Override
    public void onItemSelected(BaseBean baseBean) {
        binding.adContent.removeView(baseBean.mNativeOrMrecView);
    }

    @Override
    public void onDownloadUrlResolved(String url) {
        // Only a URL that currently has a holder in holderMap is rebound; any other URL is
        // ignored.
        BaseNewHolder baseNewHolder = this.holderMap.get(url);
        if (baseNewHolder != null) {
            baseNewHolder.onBound();
        }
    }

    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        // Removes the divider drawable and height so rows sit flush.
        this.recyclerView.setHorizontalDrawable(null);
        this.recyclerView.setDividerHeight(0.0f);
    }

    @Override
    public void onDownloadPaused(DownloadFileBean downloadFileBean) {
        BaseNewHolder baseNewHolder = this.holderMap.get(downloadFileBean.url);
        if (baseNewHolder != null) {
            baseNewHolder.onBound();
        }
    }

    @Override
    public BaseNewHolder createViewHolder(View view, int viewType) {
        // View types: VIEW_TYPE_DOWNING is the downloading title, VIEW_TYPE_HEADER the finished
        // title, VIEW_TYPE_WAIT an in-progress row, anything else a finished row.
        if (GameDownloadPresenter.VIEW_TYPE_DOWNING == viewType) {
            return new GameDownloadItemTitleHolder(view, this.adapter).setDownloadingState().setListener(this);
        }
        if (GameDownloadPresenter.VIEW_TYPE_HEADER == viewType) {
            return new GameDownloadItemTitleHolder(view, this.adapter).setFinishedState().setListener(this);
        }
        if (viewType == GameDownloadPresenter.VIEW_TYPE_WAIT) {
            return new GameDownloadItemIngHolder(view, this.adapter);
        }
        // Finished rows receive the fragment's own items list, so they see later changes made to
        // it.
        return new GameDownloadItemSuccessHolder(view, this.adapter).setDownloadFiles(this.items);
    }

    @Override
    public void onResume2() throws NoSuchMethodException {
        this.presenter.B7();
    }

    @Override
    public String getPageName() {
        return "GameDownloadFragment";
    }

    /**
     * Must return a layout for every view type createViewHolder handles; both title types share
     * one layout and differ only by the state set on their holder.
     */
    @Override
    public int getItemLayout(Context context, int viewType) {
        if (GameDownloadPresenter.VIEW_TYPE_DOWNING == viewType) {
            return net.pro.playmods.R.layout.fragment_game_download_title;
        }
        if (GameDownloadPresenter.VIEW_TYPE_HEADER == viewType) {
            return net.pro.playmods.R.layout.fragment_game_download_title;
        }
        if (viewType == GameDownloadPresenter.VIEW_TYPE_WAIT) {
            return net.pro.playmods.R.layout.fragment_game_download_item_ing;
        }
        return net.pro.playmods.R.layout.fragment_game_download_item_success;
    }
}
