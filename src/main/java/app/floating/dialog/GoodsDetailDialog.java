/*
 * Cancelable dialog showing one FloatingGoods: its picture, name, description, location and
 * building, plus a provider line when a nickname is present. Tapping contentLayout closes it
 * through GoodsDismissClickListener and TaskExecutor's click advice. setGoodsData must be called
 * before the view is bound, as onViewBound reads goodsData without a guard.
 */
package app.floating.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;

import app.floating.model.FloatingGoods;
import app.ui.holder.GoodsDetailBinder;
import virtualspace.dialog.BaseAlertDialog;
import app.util.ImageLoader;

public class GoodsDetailDialog extends BaseAlertDialog {

    private GoodsDetailBinder binding = new GoodsDetailBinder();

    private FloatingGoods goodsData;



    public GoodsDetailDialog(Context context) {
        super(context);
        setCancelable(true);
    }

    public void setGoodsData(FloatingGoods goodsData) {
        this.goodsData = goodsData;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_tk_velrovan_goods_detail;
    }

    @Override
    public void onViewBound(View view) {
        // attach must run first, since every line below reads view fields from the binder.
        binding.attach(view);

        binding.contentLayout.setOnClickListener(new GoodsDismissClickListener(this));

        new ImageLoader.ImageRequestBuilder()
                .context(getContext())
                .model(goodsData.image)
                .placeholder(R.color.color_bg)
                .imageView(binding.picView)
                .load();
        binding.nameView.setText(goodsData.getObjectName());
        // These three rows reuse the foods-detail format strings and are set unconditionally.
        binding.descView.setText(getContext().getResources().getString(R.string.tk_foods_detail_desc_format,goodsData.getDescription()));
        binding.locationView.setText(getContext().getResources().getString(R.string.tk_foods_detail_location_format,goodsData.getObjectLocation()));
        binding.buildingView.setText(getContext().getResources().getString(R.string.tk_foods_detail_building_format,goodsData.getBuildLocation()));
        // A null or empty nickname hides providerView instead of showing the format around a blank
        // name.
        if (!TextUtils.isEmpty(goodsData.getNickName())) {
            binding.providerView.setVisibility(View.VISIBLE);
            binding.providerView.setText(getContext().getResources().getString(R.string.tk_info_provider,goodsData.getNickName()));
        } else {
            binding.providerView.setVisibility(View.GONE);
        }
    }
}
