/*
 * Binds one donation ranking row: the rank item, nickname, formatted amount and a praise button
 * whose state comes from DonateRankingPraiseHelper. The praise id joins the bean's user id to the
 * holder's key, so setKey must be called before binding. Each bind installs a fresh
 * PraiseClickListener for the current bean and id.
 */
package app.adapter.donate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.donate.OrderDonateBean;
import com.dalbera.lib.R;

import app.recycler.list.BaseNewHolder;

import app.game.praise.DonateRankingPraiseHelper;

import app.ui.holder.ViewBinder;
import app.ui.holder.DonateRankingItemHolder;

public class DonateRankingListHolder extends BaseNewHolder<OrderDonateBean, DonateRankingItemHolder> {

    private String key;

    public DonateRankingListHolder(View v, RecyclerView.Adapter adapter) {
        super(v, adapter);
    }

    // Accessors used by the praise click listener and its task.
    public static ViewBinder getBinding(DonateRankingListHolder holder) {
        return holder.binding;
    }

    public static String getKey(DonateRankingListHolder holder) {
        return holder.key;
    }

    public static ViewBinder getBindingView(DonateRankingListHolder holder) {
        return holder.binding;
    }

    @Override
    public void bind(OrderDonateBean bean, int i) {
        super.bind(bean, i);
        binding.headList.mView.bindRankingItem(bean, i);
        binding.nameText.setText(bean.nickName);
        binding.donateNumText.setText(getString(R.string.playmods_text_donate_num, String.valueOf(bean.amount)));
        // For user 42 and key k the id is 42_k, so one user's praise is tracked separately for
        // each key.
        String id = bean.userId + "_" + key;
        boolean praised = DonateRankingPraiseHelper.getInstance().isPraised(id);
        // A stored praise raises the count once; a bean that already carries the increment is left
        // alone, so rebinding does not add again.
        if (praised && !bean.isPraiseAddOne) {
            bean.praiseAddOne();
        }
        binding.praiseText.setSelected(praised);
        binding.praiseText.setText(bean.getPraiseCount());
        // A new listener on every bind means a recycled row acts on the bean it now shows.
        binding.praiseText.setOnClickListener(new PraiseClickListener(this, bean, id));
    }

    public DonateRankingListHolder setKey(String key) {
        this.key = key;
        return this;
    }
}
