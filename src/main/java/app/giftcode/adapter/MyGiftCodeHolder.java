/*
 * Binds a row that already has a gift code: icon, name, formatted code text and description, with
 * no claim or progress state. Each bind attaches a fresh copy listener to the copy button and a
 * fresh game listener to the icon. Both listeners hold this holder and the current bean, so clicks
 * act on the data of the latest bind.
 */
package app.giftcode.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.giftcode.GiftCodeBean;
import com.dalbera.lib.R;

import com.blankj.utilcode.util.StringUtils;
import app.util.Dimens;
import app.util.ImageLoader;
import app.ui.holder.GiftCodeItemHolder;
import app.recycler.list.BaseNewHolder;

public class MyGiftCodeHolder extends BaseNewHolder<GiftCodeBean, GiftCodeItemHolder> {

    public MyGiftCodeHolder(@NonNull View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Static accessor that MyGiftCodeGameListener uses to get the context for opening the game
     * page.
     */
    public static Context getHolderContext(MyGiftCodeHolder holder) {
        return holder.context;
    }

    @Override
    public void onBindData(GiftCodeBean giftCodeBean) {
        super.onBindData(giftCodeBean);

        new ImageLoader.ImageRequestBuilder().context(getContext()).model(giftCodeBean.icon).defaultIcon().imageView(binding.iconView).size(Dimens.dp54).load();

        binding.nameText.setText(giftCodeBean.name);
        binding.codeText.setText(StringUtils.getString(R.string.playmods_260_txt_code, giftCodeBean.code));
        binding.descText.setText(giftCodeBean.desc);

        binding.copyButton.setOnClickListener(new MyGiftCodeCopyListener(this, giftCodeBean));

        binding.iconView.setOnClickListener(new MyGiftCodeGameListener(this, giftCodeBean));
    }

}
