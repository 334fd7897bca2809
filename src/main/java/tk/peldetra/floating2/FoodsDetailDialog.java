/*
 * Shows a food record in a cancelable alert dialog: its picture, name, two material goods,
 * description, map location, building and an optional provider line. Callers set the food with
 * setFoods and, optionally, a GoodsCallback with setListener before the view is ready. Tapping the
 * content layout dismisses the dialog through FoodsDismissListener. Tapping a material icon
 * reports that goods item to the callback through FirstGoodsListener or SecondGoodsListener, which
 * read the private callback through the static getListener.
 */
package tk.peldetra.floating2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.bean.quadatia.TkFoodsBean;
import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;

import app.callback3.GoodsCallback;
import app.dialog2.BaseAlertDialog;
import app.ui.holder.FoodsDetailHolder;
import app.util.ImageLoader;

public class FoodsDetailDialog extends BaseAlertDialog<FoodsDetailHolder> {
    private TkFoodsBean foods;
    private GoodsCallback listener;

    /**
     * Static accessor that gives the material-icon listeners the private callback; it returns null
     * when setListener was never called.
     */
    public static GoodsCallback getListener(FoodsDetailDialog popup) {
        return popup.listener;
    }

    public void setListener(GoodsCallback listener) {
        this.listener = listener;
    }

    public void setFoods(TkFoodsBean foods) {
        this.foods = foods;
    }

    public FoodsDetailDialog(Context context) {
        super(context);
        this.setCancelable(true);
    }

    @Override
    public void onViewReady(View view) {
        this.binding.contentLayout.setOnClickListener(new FoodsDismissListener(this));

        new ImageLoader.ImageRequestBuilder().context(this.getContext()).model(this.foods.image).placeholder(R.color.color_bg).imageView(this.binding.picIcon).load();
        this.binding.nameText.setText(this.foods.name);
        TkGoodsBean goods;
        // Materials are read by fixed index. With one item, slot one is filled, get(1) throws, and
        // slot two stays empty. With a null list, neither slot is filled. In both cases the
        // exception is logged and the method continues.
        try {
            goods = this.foods.list.get(0);
            new ImageLoader.ImageRequestBuilder().context(this.getContext()).model(goods.image).placeholder(R.color.color_bg).imageView(this.binding.material1Icon).load();
            // The listener captures this specific goods item, because the local variable is reused
            // for the second slot below.
            this.binding.material1Icon.setOnClickListener(new FirstGoodsListener(this, goods));
            this.binding.material1Text.setText(goods.name);
            goods = this.foods.list.get(1);
            new ImageLoader.ImageRequestBuilder().context(this.getContext()).model(goods.image).placeholder(R.color.color_bg).imageView(this.binding.material2Icon).load();
            this.binding.material2Icon.setOnClickListener(new SecondGoodsListener(this, goods));
            this.binding.material2Text.setText(goods.name);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // This runs after the catch, so the description, location and building rows are filled
        // even when the materials fail.
        this.binding.descText.setText(this.getStringFormatted(R.string.playmods_tk_foods_detail_desc_format, this.foods.description));
        this.binding.locationText.setText(this.getStringFormatted(R.string.playmods_tk_foods_detail_location_format, this.foods.mapLocation));
        this.binding.buildingText.setText(this.getStringFormatted(R.string.playmods_tk_foods_detail_building_format, this.foods.building));
        // The provider row collapses when nickName is null or empty.
        if (!TextUtils.isEmpty(this.foods.nickName))
        {
            this.binding.providerText.setVisibility(View.VISIBLE);
            this.binding.providerText.setText(this.getStringFormatted(R.string.playmods_tk_info_provider, this.foods.nickName));
        }
        else
        {
            this.binding.providerText.setVisibility(View.GONE);
        }
    }
}
