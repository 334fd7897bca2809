/*
 * Shows a game's gift codes as a list and lets the user claim one from its row or open its detail
 * page. Rows are built by GameDetailGiftCodeHolder, which gets this fragment as its click
 * listener. The two-argument onItemClick runs the claim flow: it asks for login first, checks that
 * the game is installed, sends a GiftReceiveRequest, then writes the issued code back into the
 * list item and redraws. The three-argument onItemClick opens GiftCodeDetailFragment for the row's
 * id.
 */
package app.giftcode.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.bean.giftcode.GiftCodeBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;

import app.base.ui.LinearRecycleFragment;
import callback.CallbackDispatcher;
import app.ui.helper.ScreenUtils;
import app.host.util.PackageUtils;
import app.dialog.GiftCodeDialog;
import app.dialog.InstallGameDialog;
import app.game.info2.GiftReceiveRequest;
import app.giftcode.adapter.GameDetailGiftCodeHolder;
import app.giftcode.presenter.GameGiftCodePresenter;
import app.giftcode.view.GiftCodeView;
import app.recycler.list.BaseNewHolder;
import app.ui.holder.RecycleViewBinding;
import app.util.DialogManager;
import app.util.ToastUtils;

import net.pro.playmods.R;

public class GameGiftCodeFragment extends LinearRecycleFragment<GameGiftCodePresenter, GiftCodeBean, RecycleViewBinding> implements GiftCodeView, GameDetailGiftCodeHolder.GiftCodeClickListener {

    @Override
    public void hideBottomLoading() {
        // An empty list keeps the base behaviour; a non-empty list with no bottom loading view
        // gets a no-more-data footer instead.
        if (items.isEmpty()) {
            super.hideBottomLoading();
        } else if (bottomLoadingView == null) {
            recyclerView.addFooterView(inflater.inflate(R.layout.footer_no_more_data, null));
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // The item and position are read here and reused later inside the request callbacks.
        GiftCodeBean giftCodeBean = getItems().get(position);
        Runnable receive = new Runnable() {
            @Override
            public void run() {
                // The installed check uses the gift's realPackageName; a missing game opens the
                // install dialog and sends no request.
                if (PackageUtils.isPackageInstalled(activity, giftCodeBean.realPackageName)) {
                    GiftReceiveRequest request = new GiftReceiveRequest();
                    request.setId(giftCodeBean.id);
                    request.withCallback(new CallbackDispatcher<GiftCodeBean>() {
                        @Override
                        public void onFailure(EntityResponseBean<GiftCodeBean> response) {
                            super.onFailure(response);
                            // Code 200022 arrives through onFailure and only shows the "no code
                            // available" toast; nothing in the list changes.
                            if (response.code == 200022) {
                                ToastUtils.getInstance().showShortToastRes(com.dalbera.lib.R.string.playmods_260_txt_gift_code_get_no);
                            }
                        }

                        @Override
                        public void onSuccess(EntityResponseBean<GiftCodeBean> response) {
                            super.onSuccess(response);
                            // The code is written to the item at the captured position and the
                            // whole adapter is redrawn, so that row shows its code.
                            GameGiftCodeFragment.this.getItems().get(position).code = response.data.code;
                            GameGiftCodeFragment.this.adapter.notifyDataSetChanged();
                            // The dialog is queued through DialogManager with the bean returned by
                            // the server.
                            DialogManager.getInstance().addDialogWithContext(new GiftCodeDialog(GameGiftCodeFragment.this.activity).setGiftCode(response.data).showOnMainThread());
                        }
                    });
                    request.execute();
                } else {
                    DialogManager.getInstance().addDialogWithContext(new InstallGameDialog(getActivity()).setGiftCodeBean(giftCodeBean).showOnMainThread());
                }
            }
        };

        // Without login the claim is not retried; after the login the page is
        // refreshed and the user must click again.
        if (LibApplication.instance.isLoggedIn()) {
            receive.run();
        } else {
            Runnable refresh = new Runnable() {
                @Override
                public void run() {
                    refreshData();
                }
            };
            LibApplication.instance.startLoginWithCallback(activity, refresh);
        }
    }

    @Override
    public void onItemClick(View holder, int position, GiftCodeBean item) {
        super.onItemClick(holder, position, item);
        // Row taps open the detail page keyed by the gift id.
        GiftCodeDetailFragment.openGiftDetail(activity, item.id);
    }

    @Override
    public void initView(View container, LayoutInflater inflater) {
        super.initView(container, inflater);
        recyclerView.setBackgroundResource(R.color.color_common_white);
        recyclerView.setHorizontalDrawable(null);
        // Rows get 15 units of divider gap, plus a 15dp top inset converted to pixels.
        recyclerView.setDividerHeight(15.0F);
        recyclerView.setPadding(0, ScreenUtils.dp2px(15.0F), 0, 0);
    }

    @Override
    public int getItemLayout(Context context, int viewType) {
        // Every view type uses the same row layout.
        return R.layout.fragment_game_detail_gift_code_item;
    }

    @Override
    public BaseNewHolder createViewHolder(View itemView, int viewType) {
        // Passing this fragment as the listener routes claim clicks from a row back to this class.
        return new GameDetailGiftCodeHolder(itemView, adapter, this);
    }

    @Override
    public String getPageName() {
        return "GameDetailGiftCodeFragment";
    }
}
