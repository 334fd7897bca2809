/*
 * Shows one egg record in a cancelable alert dialog. A caller builds it, passes the bean through
 * setEgg, and when the base dialog reports its view ready the bound views receive the image, the
 * content text and two optional lines: trigger location and provider. Each optional line is set to
 * GONE when its field is null or empty, so it takes no layout space.
 */
package tk.peldetra.floating2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.bean.quadatia.TkEggBean;

import app.dialog2.BaseAlertDialog;
import app.ui.holder.FloatingEggDetailBinding;
import app.util.ImageLoader;

public class EggDetailDialog extends BaseAlertDialog<FloatingEggDetailBinding> {
    /**
     * Must be set before onViewReady runs, because its fields are read there without a null check.
     */
    public TkEggBean egg;


    public EggDetailDialog(Context context)
    {
        super(context);
        this.setCancelable(true);
    }


    public void setEgg(TkEggBean egg) {
        this.egg = egg;
    }

    @Override
    public void onViewReady(View view)
    {
        // The binding's views are attached first, since every later line in this method reads
        // them.
        this.binding.attach(view);
        new ImageLoader.ImageRequestBuilder().context(this.getContext()).model(this.egg.image)
                .placeholder(R.color.color_bg).imageView(this.binding.icon).load();
        this.binding.nameText.setText(this.egg.eggContent);

        // TextUtils.isEmpty treats null and "" alike, so a missing location hides the row instead
        // of showing an empty formatted label.
        if (!TextUtils.isEmpty(this.egg.triggerLocation))
        {
            this.binding.descText.setVisibility(View.VISIBLE);
            this.binding.descText.setText(this.getStringFormatted(R.string.playmods_tk_goods_detail_trigger_location, this.egg.triggerLocation));
        }
        else
        {
            this.binding.descText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(this.egg.nickName)) {
            this.binding.providerText.setVisibility(View.VISIBLE);
            this.binding.providerText.setText(getStringFormatted(R.string.playmods_tk_info_provider, this.egg.nickName));
        } else {
            this.binding.providerText.setVisibility(View.GONE);
        }
    }
}
