/*
 * Binds one goods row. The item binding is attached once in the constructor, where click handling
 * is also set. Each bind loads the item's image into the icon view and sets its name.
 */
package app.tk.encyclopedia.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;

import app.recycler.list.BaseHolder;
import app.ui.holder.QuadatiaGoodsItemBinding;
import app.util.ImageLoader;
import app.util.ViewUtils;

public class GoodsViewHolder extends BaseHolder<TkGoodsBean> {
    private QuadatiaGoodsItemBinding binding = new QuadatiaGoodsItemBinding();

    public GoodsViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        binding.attach(view);
        bindClick();
    }

    @Override
    public void bind(TkGoodsBean item, int index) {
        super.bind(item, index);
        new ImageLoader.ImageRequestBuilder().context(ViewUtils.unwrapContext(getContext()))
                .model(item.image).imageView(binding.iconView).load();
        binding.nameText.setText(item.name);
    }
}
