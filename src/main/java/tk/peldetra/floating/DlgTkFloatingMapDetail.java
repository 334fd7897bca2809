/*
 * Shows a floating dialog with a TkMapBean's image, loaded from its url, and its name; call
 * setMapBean before onViewReady, and note that isSystemOverlay answers true.
 */
package tk.peldetra.floating;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.tk.bean.map.TkMapBean;

import app.dialog2.BaseAlertDialog;
import app.util.ImageLoader;
import app.ui.holder.FloatingMapDetailBinding;

public class DlgTkFloatingMapDetail extends BaseAlertDialog<FloatingMapDetailBinding> {

    private TkMapBean mapBean;

    public DlgTkFloatingMapDetail(Context context) {
        super(context);
    }

    public void setMapBean(TkMapBean mapBean) {
        this.mapBean = mapBean;
    }

    @Override
    public void onViewReady(View view) {
        // Attach first, because the image and name are written into the holder's views.
        binding.attach(view);
        // 图片
        new ImageLoader.ImageRequestBuilder().context(context).model(mapBean.url).imageView(binding.iconImage).load();
        // 名称
        binding.nameText.setText(mapBean.name);
    }

    @Override
    public boolean isSystemOverlay() {
        return true;
    }
}
