/*
 * Shows a floating detail dialog for one TkGoodsBean with its image, name, description, map
 * location, building and an optional provider. The description, location and building lines use
 * the foods format strings. Tapping contentLayout dismisses the dialog through
 * FloatingGoodsCloseListener. Call setGoodsBean before onViewReady reads the bean.
 */
package tk.peldetra.floating;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;

import app.dialog2.BaseAlertDialog;
import app.util.ImageLoader;
import app.ui.holder.GoodsDetailDialogHolder2;

public class DlgTkFloatingGoodsDetail extends BaseAlertDialog<GoodsDetailDialogHolder2> {

    public TkGoodsBean goodsBean;

    public DlgTkFloatingGoodsDetail(Context context) {
        super(context);
    }

    public void setGoodsBean(TkGoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }

    @Override
    public void onViewReady(View view) {
        binding.attach(view);
        // Closing depends on this tap, because the constructor does not call setCancelable.
        binding.contentLayout.setOnClickListener(new FloatingGoodsCloseListener(this));
        // 图片
        new ImageLoader.ImageRequestBuilder().context(context).model(goodsBean.image).imageView(binding.picView).load();
        // 名称
        binding.nameText.setText(goodsBean.name);
        // 说明
        binding.descText.setText(getStringFormatted(R.string.playmods_tk_foods_detail_desc_format, goodsBean.description));
        // 位置
        binding.locationText.setText(getStringFormatted(R.string.playmods_tk_foods_detail_location_format, goodsBean.mapLocation));
        // 建筑
        binding.buildingText.setText(getStringFormatted(R.string.playmods_tk_foods_detail_building_format, goodsBean.building));
        // 信息提供者
        if (!TextUtils.isEmpty(goodsBean.nickName)) {
            binding.providerText.setVisibility(View.VISIBLE);
            binding.providerText.setText(getStringFormatted(R.string.playmods_tk_info_provider, goodsBean.nickName));
        } else {
            // TextUtils.isEmpty covers both null and "", and GONE removes the row from the layout.
            binding.providerText.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true, while the dialogs in app.tk.archive.dialog keep the base class answer.
     */
    @Override
    public boolean isSystemOverlay() {
        return true;
    }
}
