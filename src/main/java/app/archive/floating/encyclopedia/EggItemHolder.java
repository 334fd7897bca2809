/*
 * A row holder that shows one TkEggBean as an image and a line of text. It attaches its view
 * binding once, in the constructor, and fills it on every bind call as RecyclerView reuses the
 * row.
 */
package app.archive.floating.encyclopedia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.archive.tk.bean.quadatia.TkEggBean;

import app.recycler.list.BaseHolder;
import app.ui.holder.EncyclopediaEggHolder;
import app.util.ImageLoader;
import app.util.ViewUtils;

public class EggItemHolder extends BaseHolder<TkEggBean> {

    private EncyclopediaEggHolder binding = new EncyclopediaEggHolder();

    public EggItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        binding.attach(itemView);
        // Click wiring is set once per holder and is not repeated on each bind.
        bindClick();
    }

    @Override
    public void bind(TkEggBean data, int position) {
        // The base class gets data and position first, so a click on a reused row reports the
        // current item.
        super.bind(data, position);
        new ImageLoader.ImageRequestBuilder()
                .context(ViewUtils.unwrapContext(getContext()))
                .model(data.image)
                .imageView(binding.iconView)
                .load();
        binding.nameView.setText(data.eggContent);
    }
}
