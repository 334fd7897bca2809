/*
 * Binds one map row. The public item binding is attached once in the constructor, where click
 * handling is also set. Each bind loads the map's image from its url into the icon view and shows
 * its name.
 */
package app.tk.map.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.archive.tk.bean.map.TkMapBean;

import app.recycler.list.BaseHolder;
import app.ui.holder.MapItemBinding;
import app.util.ImageLoader;
import app.util.ViewUtils;

public class MapViewHolder extends BaseHolder<TkMapBean> {
    public MapItemBinding binding = new MapItemBinding();

    public MapViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        binding.attach(view);
        bindClick();
    }

    @Override
    public void bind(TkMapBean item, int index) {
        super.bind(item, index);
        new ImageLoader.ImageRequestBuilder().context(ViewUtils.unwrapContext(getContext()))
                .model(item.url).imageView(binding.iconView).load();
        binding.nameView.setText(item.name);
    }
}
