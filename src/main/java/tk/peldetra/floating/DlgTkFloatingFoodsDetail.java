/*
 * Shows a floating detail dialog for one TkFoodsBean with the same fields as DlgTkFoodsDetail:
 * image, name, two material goods, description, location, building and an optional provider.
 * Tapping the content view dismisses it through FloatingFoodsCloseListener. Each material image
 * gets a listener that passes its goods to goodsListener's onSelected when a callback is set. Call
 * setFoodsBean before onViewReady. Every image request uses getContext() and passes
 * R.color.color_bg as the placeholder.
 */
package tk.peldetra.floating;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.bean.quadatia.TkFoodsBean;
import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;

import app.dialog2.BaseAlertDialog;
import app.util.ImageLoader;
import app.callback3.GoodsCallback;
import app.ui.holder.FoodsDetailHolder3;

public class DlgTkFloatingFoodsDetail extends BaseAlertDialog<FoodsDetailHolder3> {

    private TkFoodsBean foodsBean;

    /**
     * Read at click time through getGoodsListener; while it is null, material clicks have no
     * effect.
     */
    private GoodsCallback goodsListener;

    public DlgTkFloatingFoodsDetail(Context context) {
        super(context);
    }

    public static GoodsCallback getGoodsListener(DlgTkFloatingFoodsDetail dialog) {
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
        // Closing is wired to a tap on the content view, and the constructor does not call
        // setCancelable.
        binding.content.setOnClickListener(new FloatingFoodsCloseListener(this));
        // 图片
        new ImageLoader.ImageRequestBuilder().context(getContext()).model(foodsBean.image).placeholder(R.color.color_bg).imageView(binding.foodsPic).load();
        // 名称
        binding.foodsName.setText(foodsBean.name);
        // 材料名称
        try {
            // 材料1
            TkGoodsBean goods1 = foodsBean.list.get(0);
            new ImageLoader.ImageRequestBuilder().context(getContext()).model(goods1.image).placeholder(R.color.color_bg).imageView(binding.material1Pic).load();
            binding.material1Pic.setOnClickListener(new FloatingFoodsFirstGoodsClickListener(this, goods1));
            binding.material1Name.setText(goods1.name);
            // 材料2
            TkGoodsBean goods2 = foodsBean.list.get(1);
            // Runs only if the list has a second entry; with a one-entry list get(1) throws, and
            // material 2 keeps its layout defaults while material 1 stays filled.
            new ImageLoader.ImageRequestBuilder().context(getContext()).model(goods2.image).placeholder(R.color.color_bg).imageView(binding.material2Pic).load();
            binding.material2Pic.setOnClickListener(new FloatingFoodsSecondGoodsClickListener(this, goods2));
            binding.material2Name.setText(goods2.name);
        } catch (Exception e) {
            // Logging instead of rethrowing keeps a null or short list from stopping the text
            // fields below.
            e.printStackTrace();
        }
        // 简介
        binding.desc.setText(getStringFormatted(R.string.playmods_tk_foods_detail_desc_format, foodsBean.description));
        // 地图位置
        binding.location.setText(getStringFormatted(R.string.playmods_tk_foods_detail_location_format, foodsBean.mapLocation));
        // 制造场所
        binding.building.setText(getStringFormatted(R.string.playmods_tk_foods_detail_building_format, foodsBean.building));
        // 信息提供者
        if (!TextUtils.isEmpty(foodsBean.nickName)) {
            binding.provider.setVisibility(View.VISIBLE);
            binding.provider.setText(getStringFormatted(R.string.playmods_tk_info_provider, foodsBean.nickName));
        } else {
            // TextUtils.isEmpty covers both null and "", and GONE removes the row from the layout.
            binding.provider.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isSystemOverlay() {
        return true;
    }
}
