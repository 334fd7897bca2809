/*
 * Sends a praise request for the captured row and updates the row when the answer arrives. The
 * request type is the holder's key, read when the task runs, and the target is the bean's user id.
 */
package app.adapter.donate;

import com.dalbera.lib.bean.EntityResponseBean;

import app.game.payrank.GivePayRankRequest;
import app.game.praise.DonateRankingPraiseHelper;

import app.ui.holder.DonateRankingItemHolder;

import app.util.ToastUtils;

import callback.CallbackDispatcher;

public class PraiseTask implements Runnable {

    public final PraiseClickListener listener;

    public PraiseTask(PraiseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        GivePayRankRequest payRankRequest = new GivePayRankRequest();
        payRankRequest.setType(DonateRankingListHolder.getKey(listener.holder));
        payRankRequest.setToUserId(String.valueOf(listener.bean.userId));
        payRankRequest.withCallback(new CallbackDispatcher<String>() {
            @Override
            public void onFailure(EntityResponseBean<String> bean) {
                super.onFailure(bean);
                // A failure shows the message from the response and leaves the row unchanged.
                ToastUtils.getInstance().showShortToast(bean.msg);
            }

            @Override
            public void onSuccess(EntityResponseBean<String> bean) {
                super.onSuccess(bean);
                // On success the count rises, the id is marked praised, and the button's selected
                // state takes the helper's return value before the new count is shown.
                listener.bean.praiseAddOne();
                ((DonateRankingItemHolder) DonateRankingListHolder.getBindingView(listener.holder)).praiseText.setSelected(DonateRankingPraiseHelper.getInstance().setPraised(listener.key));
                ((DonateRankingItemHolder) DonateRankingListHolder.getBinding(listener.holder)).praiseText.setText(listener.bean.getPraiseCount());
            }
        });
        payRankRequest.execute();
    }
}
