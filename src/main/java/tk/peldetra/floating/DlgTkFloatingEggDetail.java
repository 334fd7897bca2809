/*
 * Shows a floating dialog for one TkEggBean with its image, its egg content as the title, the
 * trigger location formatted into the description line, and an optional provider name. Call
 * setEggBean before onViewReady, which reads the bean without a null check. isSystemOverlay
 * answers true, as it does in the other Floating dialogs of this package.
 */
package tk.peldetra.floating;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.bean.quadatia.TkEggBean;

import app.dialog2.BaseAlertDialog;
import app.util.ImageLoader;
import app.ui.holder.EggDetailHolder;

public class DlgTkFloatingEggDetail extends BaseAlertDialog<EggDetailHolder> {

    private TkEggBean eggBean;

    public DlgTkFloatingEggDetail(Context context) {
        super(context);
    }

    public void setEggBean(TkEggBean eggBean) {
        this.eggBean = eggBean;
    }

    @Override
    public void onViewReady(View view) {
        // Attach first, because every field below is written into the holder's views.
        binding.attach(view);
        // 图片
        new ImageLoader.ImageRequestBuilder().context(context).model(eggBean.image).imageView(binding.iconView).load();
        // 内容
        binding.nameText.setText(eggBean.eggContent);
        // 触发位置
        binding.descText.setText(getStringFormatted(R.string.playmods_tk_goods_detail_trigger_location, eggBean.triggerLocation));
        // 信息提供者
        if (!TextUtils.isEmpty(eggBean.nickName)) {
            binding.providerText.setVisibility(View.VISIBLE);
            binding.providerText.setText(getStringFormatted(R.string.playmods_tk_info_provider, eggBean.nickName));
        } else {
            // A null or empty nickName hides the provider row.
            binding.providerText.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isSystemOverlay() {
        return true;
    }
}
