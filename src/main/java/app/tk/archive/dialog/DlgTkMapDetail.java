/*
 * Shows a cancelable dialog with one TkMapBean's image, loaded from its url, and its name; call
 * setMapBean before onViewReady reads the bean.
 */
package app.tk.archive.dialog;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.bean.map.TkMapBean;

import app.dialog2.BaseAlertDialog;
import app.util.ImageLoader;
import app.util.ViewUtils;
import app.ui.holder.MapDetailHolder;

public class DlgTkMapDetail extends BaseAlertDialog<MapDetailHolder> {

    private TkMapBean mapBean;

    public DlgTkMapDetail(Context context) {
        super(context);
        setCancelable(true);
    }

    public void setMapBean(TkMapBean mapBean) {
        this.mapBean = mapBean;
    }

    @Override
    public void onViewReady(View view) {
        // Attach first, because the image and name below are written into the holder's views.
        binding.attach(view);
        setCancelClickById(R.id.tk_dlg_map_detail_close);
        // 图片
        new ImageLoader.ImageRequestBuilder().context(ViewUtils.unwrapContext(getContext())).model(mapBean.url).imageView(binding.iconView).load();
        // 名称
        binding.nameText.setText(mapBean.name);
    }
}
