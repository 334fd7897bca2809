/*
 * Shows a cancelable detail dialog for one TkFoodsBean with its image, name, two material goods
 * from its list, description, map location, building and an optional provider name. Call
 * setFoodsBean before the view is ready, because onViewReady reads the bean without a null check.
 * Each material image gets its own click listener that holds this dialog and that goods. At click
 * time the listener reads goodsListener through getGoodsListener and passes the goods to
 * onSelected only when a callback is set.
 */
package app.tk.archive.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.bean.quadatia.TkFoodsBean;
import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;

import app.dialog2.BaseAlertDialog;
import app.util.ImageLoader;
import app.callback3.GoodsCallback;
import app.ui.holder.FoodsDetailHolder2;

public class DlgTkFoodsDetail extends BaseAlertDialog<FoodsDetailHolder2> {

    private TkFoodsBean foodsBean;

    /**
     * Optional; while it is null, clicks on the material images do nothing.
     */
    private GoodsCallback goodsListener;

    public DlgTkFoodsDetail(Context context) {
        super(context);
        setCancelable(true);
    }

    /**
     * Static accessor that lets the click listeners read the private callback when the click
     * happens, so a callback set after the view is built still takes effect.
     */
    public static GoodsCallback getGoodsListener(DlgTkFoodsDetail dialog) {
        return dialog.goodsListener;
    }

    public void setGoodsListener(GoodsCallback goodsListener) {
        this.goodsListener = goodsListener;
    }

    public void setFoodsBean(TkFoodsBean foodsBean) {
        this.foodsBean = foodsBean;
    }

    @Override
    public void onViewReady(View view) {
        binding.attach(view);
        // The close view cancels the dialog through the base class, matching the
        // setCancelable(true) in the constructor.
        setCancelClickById(R.id.tk_dlg_foods_detail_close);
        // 图片
        new ImageLoader.ImageRequestBuilder().context(context).model(foodsBean.image).imageView(binding.foodsPic).load();
        // 名称
        binding.foodsName.setText(foodsBean.name);
        // 材料名称
        try {
            // 材料1
            TkGoodsBean goods1 = foodsBean.list.get(0);
            new ImageLoader.ImageRequestBuilder().context(context).model(goods1.image).imageView(binding.material1Pic).load();
            binding.material1Pic.setOnClickListener(new FirstGoodsClickListener(this, goods1));
            binding.material1Name.setText(goods1.name);
            // 材料2
            TkGoodsBean goods2 = foodsBean.list.get(1);
            // Reached only when the list has a second entry; with a one-entry list get(1) throws,
            // material 1 stays filled and clickable, and material 2 keeps its layout defaults.
            new ImageLoader.ImageRequestBuilder().context(context).model(goods2.image).imageView(binding.material2Pic).load();
            binding.material2Pic.setOnClickListener(new SecondGoodsClickListener(this, goods2));
            binding.material2Name.setText(goods2.name);
        } catch (Exception e) {
            // A null or short list is logged rather than propagated, so the description, location,
            // building and provider lines below are still set.
            e.printStackTrace();
        }
        // 简介
        binding.foodsDesc.setText(getStringFormatted(R.string.playmods_tk_foods_detail_desc_format, foodsBean.description));
        // 地图位置
        binding.foodsLocation.setText(getStringFormatted(R.string.playmods_tk_foods_detail_location_format, foodsBean.mapLocation));
        // 制造场所
        binding.foodsBuilding.setText(getStringFormatted(R.string.playmods_tk_foods_detail_building_format, foodsBean.building));
        // 信息提供者
        if (!TextUtils.isEmpty(foodsBean.nickName)) {
            binding.foodsProvider.setVisibility(View.VISIBLE);
            binding.foodsProvider.setText(getStringFormatted(R.string.playmods_tk_info_provider, foodsBean.nickName));
        } else {
            // TextUtils.isEmpty treats null and "" alike, and GONE removes the provider row from
            // the layout instead of leaving a blank line.
            binding.foodsProvider.setVisibility(View.GONE);
        }
    }

}
