/*
 * Shows a single goods record in a cancelable alert dialog: its picture, name, description, map
 * location, building and an optional provider line. The caller sets the bean through setGoods
 * before the view is ready. Tapping the content view dismisses the dialog through
 * GoodsDismissListener.
 */
package tk.peldetra.floating2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;

import app.dialog2.BaseAlertDialog;
import app.ui.holder.GoodsDetailDialogHolder;
import app.util.ImageLoader;

public class GoodsDetailDialog extends BaseAlertDialog<GoodsDetailDialogHolder> {
    /**
     * Read in onViewReady without a null check, so it must be set first.
     */
    public TkGoodsBean goods;

    public GoodsDetailDialog(Context context) {
        super(context);
        setCancelable(true);
    }

    public void setGoods(TkGoodsBean goods) {
        this.goods = goods;
    }

    @Override
    public void onViewReady(View view)
    {
        this.binding.attach(view);
        // Attached right after the binding so that a tap anywhere on the content closes the
        // dialog.
        this.binding.content.setOnClickListener(new GoodsDismissListener(this));
        new ImageLoader.ImageRequestBuilder().context(getContext()).model(goods.image).placeholder(R.color.color_bg).imageView(this.binding.picture).load();
        this.binding.name.setText(goods.name);
        this.binding.desc.setText(getStringFormatted(R.string.playmods_tk_foods_detail_desc_format, goods.description));
        this.binding.location.setText(getStringFormatted(R.string.playmods_tk_foods_detail_location_format, goods.mapLocation));
        this.binding.building.setText(getStringFormatted(R.string.playmods_tk_foods_detail_building_format, goods.building));
        // The provider row is hidden when nickName is null or empty.
        if (!TextUtils.isEmpty(goods.nickName)) {
            this.binding.provider.setVisibility(View.VISIBLE);
            this.binding.provider.setText(getStringFormatted(R.string.playmods_tk_info_provider, goods.nickName));
        } else {
            this.binding.provider.setVisibility(View.GONE);
        }
    }
}
