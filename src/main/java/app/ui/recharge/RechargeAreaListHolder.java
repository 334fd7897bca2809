/*
 * Binds one recharge entry, with name, description and icon, plus a button whose click goes
 * through RechargeItemClickListener.
 */
package app.ui.recharge;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.ad.AdType;
import com.dalbera.android.bean.recharge.RechargeItemBean;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.RechargeAreaItemHolder;
import app.util.ImageLoader;
import app.util.Logger2;
import app.util.ViewUtils;

import net.pro.playmods.R;

public class RechargeAreaListHolder extends BaseNewHolder<RechargeItemBean, RechargeAreaItemHolder> {

    public RechargeAreaListHolder(@NonNull View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Static accessor that RechargeItemClickListener uses to reach the holder's context.
     */
    public static Context contextOf(RechargeAreaListHolder holder) {
        return holder.context;
    }

    @Override
    public void bind(RechargeItemBean data, int position) {
        super.bind(data, position);
        // The bean is changed in place to the outer-link type with linkUrl as its value before the
        // listener captures it, so the click handler receives it in that form.
        data.type = AdType.outer_link.name();
        data.objValue = data.linkUrl;
        Logger2.debugWithTag("dev",data.toString());

        binding.nameText.setText(data.gameName);
        binding.descText.setText(data.document);
        // The context is unwrapped with ViewUtils before the icon request is made.
        new ImageLoader.ImageRequestBuilder().context(ViewUtils.unwrapContext(context)).model(data.icon).placeholder(R.drawable.shape_game_icon_default).imageView(binding.iconView).load();

        binding.btnText.setOnClickListener(new RechargeItemClickListener(this, data));
    }
}
