/*
 * Cancelable dialog that shows one FloatingEgg: its image, its content text, and optional
 * trigger-location and provider lines. setEggData must be called before the view is bound, because
 * onViewBound reads eggData with no null check.
 */
package app.floating.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;

import app.floating.model.FloatingEgg;
import app.ui.holder.VsFloatingEggDetailBinding;
import virtualspace.dialog.BaseAlertDialog;
import app.util.ImageLoader;

public class EggDetailDialog extends BaseAlertDialog {

    private VsFloatingEggDetailBinding binding = new VsFloatingEggDetailBinding();

    private FloatingEgg eggData;

    public EggDetailDialog(Context context) {
        super(context);
        setCancelable(true);
    }

    public void setEggData(FloatingEgg eggData) {
        this.eggData = eggData;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_tk_velrovan_egg_detail;
    }

    @Override
    public void onViewBound(View view) {
        // attach must come first, because every later line reads the binding's view fields.
        binding.attach(view);

        // The egg's image field is the model, and the background colour stands in as placeholder
        // while the image loads.
        new ImageLoader.ImageRequestBuilder()
                .context(getContext())
                .model(eggData.image)
                .placeholder(R.color.color_bg)
                .imageView(binding.iconImage)
                .load();

        binding.nameText.setText(eggData.getEggContent());

        // TextUtils.isEmpty treats null and "" alike. An egg whose triggerLocation is "" therefore
        // hides descText completely rather than showing the format string with a blank value.
        if (!TextUtils.isEmpty(eggData.getTriggerLocation())) {
            binding.descText.setVisibility(View.VISIBLE);
            binding.descText.setText(getContext().getResources().getString(R.string.tk_goods_detail_trigger_location,eggData.getTriggerLocation()));
        } else {
            binding.descText.setVisibility(View.GONE);
        }

        // The provider line follows the same rule: a nickname fills the tk_info_provider format,
        // and otherwise providerText is GONE.
        if (!TextUtils.isEmpty(eggData.getNickName())) {
            binding.providerText.setVisibility(View.VISIBLE);
            binding.providerText.setText(getContext().getResources().getString(R.string.tk_info_provider,eggData.getNickName()));
        } else {
            binding.providerText.setVisibility(View.GONE);
        }
    }
}
