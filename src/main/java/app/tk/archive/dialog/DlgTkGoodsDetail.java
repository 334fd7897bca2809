/*
 * Shows a cancelable detail dialog for one TkGoodsBean with its image, name, description, map
 * location, building and an optional provider name. Call setGoodsBean before onViewReady, which
 * dereferences the bean directly. The description, location and building lines use the foods
 * format strings, so goods and foods details read the same way.
 */
package app.tk.archive.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;

import app.dialog2.BaseAlertDialog;
import app.util.ImageLoader;
import app.ui.holder.GoodsDetailHolder;

public class DlgTkGoodsDetail extends BaseAlertDialog<GoodsDetailHolder> {

    public TkGoodsBean goodsBean;

    public DlgTkGoodsDetail(Context context) {
        super(context);
        setCancelable(true);
    }

    public void setGoodsBean(TkGoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }

    @Override
    public void onViewReady(View view) {
        binding.attach(view);
        // The close view cancels the dialog through the base class.
        setCancelClickById(R.id.tk_dlg_goods_detail_close);
        // 图片
        new ImageLoader.ImageRequestBuilder().context(context).model(goodsBean.image).imageView(binding.goodsPic).load();
        // 名称
        binding.goodsName.setText(goodsBean.name);
        // 简介
        binding.goodsDesc.setText(getStringFormatted(R.string.playmods_tk_foods_detail_desc_format, goodsBean.description));
        // 地图位置
        binding.goodsLocation.setText(getStringFormatted(R.string.playmods_tk_foods_detail_location_format, goodsBean.mapLocation));
        // 制造场所
        binding.goodsBuilding.setText(getStringFormatted(R.string.playmods_tk_foods_detail_building_format, goodsBean.building));
        // 信息提供者
        if (!TextUtils.isEmpty(goodsBean.nickName)) {
            binding.goodsProvider.setVisibility(View.VISIBLE);
            binding.goodsProvider.setText(getStringFormatted(R.string.playmods_tk_info_provider, goodsBean.nickName));
        } else {
            // A null or empty nickName hides the provider row completely, so no empty label takes
            // up space.
            binding.goodsProvider.setVisibility(View.GONE);
        }
    }

}
