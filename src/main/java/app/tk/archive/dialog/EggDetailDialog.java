/*
 * Shows one egg's image, content text and trigger location, and also the providing user's nickname
 * when there is one; the dialog can be cancelled. setEgg must be called before the view is ready,
 * because onViewReady reads the egg's fields directly.
 */
package app.tk.archive.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.bean.quadatia.TkEggBean;

import app.dialog2.BaseAlertDialog;
import app.ui.holder.EggDetailDialogHolder;
import app.util.ImageLoader;

public class EggDetailDialog extends BaseAlertDialog<EggDetailDialogHolder> {
    private TkEggBean egg;

    public EggDetailDialog(Context context) {
        super(context);
        setCancelable(true);
    }

    public void setEgg(TkEggBean egg) {
        this.egg = egg;
    }

    @Override
    public void onViewReady(View view) {
        binding.attach(view);
        setCancelClickById(R.id.tk_dlg_egg_detail_close);
        new ImageLoader.ImageRequestBuilder().context(context).model(egg.image).imageView(binding.iconView).load();
        binding.nameText.setText(egg.eggContent);
        binding.descText.setText(getStringFormatted(
                R.string.playmods_tk_goods_detail_trigger_location,
                egg.triggerLocation));
        // A null or empty nickname hides the provider line with GONE, so no empty row keeps its
        // space.
        if (!TextUtils.isEmpty(egg.nickName)) {
            binding.providerText.setVisibility(View.VISIBLE);
            binding.providerText.setText(getStringFormatted(R.string.playmods_tk_info_provider, egg.nickName));
        } else {
            binding.providerText.setVisibility(View.GONE);
        }
    }
}
