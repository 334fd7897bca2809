/*
 * Binds one food row. The goods item binding is attached once when the holder is built, and click
 * handling is set there too. Each bind loads the item's image into the icon view and sets its
 * name.
 */
package app.tk.encyclopedia.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.archive.tk.bean.quadatia.TkFoodsBean;

import app.recycler.list.BaseHolder;
import app.ui.holder.QuadatiaGoodsItemBinding;
import app.util.ImageLoader;
import app.util.ViewUtils;

/**
 * Shares QuadatiaGoodsItemBinding with GoodsViewHolder and differs only in the bean type it
 * reads.
 */
public class FoodViewHolder extends BaseHolder<TkFoodsBean> {
    private QuadatiaGoodsItemBinding binding = new QuadatiaGoodsItemBinding();

    public FoodViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        binding.attach(view);
        bindClick();
    }

    @Override
    public void bind(TkFoodsBean item, int index) {
        // The superclass bind runs first, before this row's views are filled.
        super.bind(item, index);
        new ImageLoader.ImageRequestBuilder().context(ViewUtils.unwrapContext(getContext()))
                .model(item.image).imageView(binding.iconView).load();
        binding.nameText.setText(item.name);
    }
}
