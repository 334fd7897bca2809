/*
 * Fills a view flipper with one line per donation order, masking long nicknames, and starts
 * flipping only when there is more than one line. A tap anywhere on the view goes to
 * PropagandaClickListener, which reads this holder's context.
 */
package app.home.holder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.list.BaseNewHolder;
import com.dalbera.android.bean.donate.OrderDonateBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.R;

import app.ui.holder.HomeOrderPropagandaHolder;
import app.ui.holder.PropagandaItemHolder;

import java.util.List;

public class OrderPropagandaHolder extends BaseNewHolder<GameDiscoverItemBean, HomeOrderPropagandaHolder> {

    public OrderPropagandaHolder(View root, RecyclerView.Adapter adapter) {
        super(root, adapter);
    }

    public static Context getContext(OrderPropagandaHolder holder) {
        return holder.context;
    }

    @Override
    public void bind(GameDiscoverItemBean data, int position) {
        super.bind(data, position);

        // Removing old views first keeps a rebind from appending to the previous item's lines; a
        // null or empty list leaves the flipper empty.
        binding.flipper.removeAllViews();

        List<OrderDonateBean> hotPropagandaList = data.orderPropagandaList;
        if (hotPropagandaList != null && hotPropagandaList.size() > 0) {
            for (OrderDonateBean bean : hotPropagandaList) {
                PropagandaItemHolder itemHolder = new PropagandaItemHolder();

                String name = bean.nickName;
                if (!TextUtils.isEmpty(name)) {
                    int length = name.length();
                    // Names over 12 characters keep only their first and last three: the
                    // 15-character abcdefghijklmno becomes abc******mno, while names of 12 or
                    // fewer are shown whole.
                    if (length > 12) {
                        String first = name.substring(0, 3);
                        String end = name.substring(length - 3);
                        name = first + "******" + end;
                    }
                }

                itemHolder.inflate(inflater);
                // The formatted resource takes the name and amount, and Html.fromHtml turns its
                // markup into styled text.
                itemHolder.textView.setText(Html.fromHtml(getString(R.string.playmods_text_order_propaganda,
                        name, String.valueOf(bean.amount))));
                binding.flipper.addView(itemHolder.root);
            }
            if (hotPropagandaList.size() > 1) {
                binding.flipper.startFlipping();
            }
        }

        // A new listener is set on every bind; it reads the holder's context at click time.
        binding.mView.setOnClickListener(new PropagandaClickListener(this));
    }
}
