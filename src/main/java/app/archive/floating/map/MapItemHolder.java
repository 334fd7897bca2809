/*
 * A row holder that shows one TkMapBean as an image and a name. The binding is attached once in
 * the constructor and filled again on each bind as the row is reused.
 */
package app.archive.floating.map;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.archive.tk.bean.map.TkMapBean;

import app.recycler.list.BaseHolder;
import app.ui.holder.FloatingMapItemHolder;
import app.util.ImageLoader;
import app.util.ViewUtils;

public class MapItemHolder extends BaseHolder<TkMapBean> {

    private FloatingMapItemHolder binding = new FloatingMapItemHolder();

    public MapItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        binding.attach(itemView);
        // Click handling is wired once per holder, not on each bind.
        bindClick();
    }

    @Override
    public void bind(TkMapBean data, int position) {
        // The base class stores the current data and position first, so clicks match what the row
        // shows.
        super.bind(data, position);
        // The image is loaded from the bean's url field through the unwrapped context.
        new ImageLoader.ImageRequestBuilder()
                .context(ViewUtils.unwrapContext(getContext()))
                .model(data.url)
                .imageView(binding.iconImage)
                .load();
        binding.nameView.setText(data.name);
    }
}
