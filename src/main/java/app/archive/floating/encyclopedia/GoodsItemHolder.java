/*
 * A row holder that shows one TkGoodsBean as an icon and a name. The binding is attached once at
 * construction, and each bind call fills it again for the reused row.
 */
package app.archive.floating.encyclopedia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;

import app.recycler.list.BaseHolder;
import app.ui.holder.EncyclopediaGoodsHolder;
import app.util.ImageLoader;
import app.util.ViewUtils;

public class GoodsItemHolder extends BaseHolder<TkGoodsBean> {

    private EncyclopediaGoodsHolder binding = new EncyclopediaGoodsHolder();

    public GoodsItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        binding.attach(itemView);
        // Row click handling is set once here rather than on every bind.
        bindClick();
    }

    @Override
    public void bind(TkGoodsBean data, int position) {
        // super.bind records the data and position before the views change, so clicks refer to the
        // item now shown.
        super.bind(data, position);
        new ImageLoader.ImageRequestBuilder()
                .context(ViewUtils.unwrapContext(getContext()))
                .model(data.image)
                .imageView(binding.icon)
                .load();
        binding.name.setText(data.name);
    }
}
