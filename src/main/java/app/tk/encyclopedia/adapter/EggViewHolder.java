/*
 * Binds one egg row. The item binding is attached once, in the constructor, together with click
 * handling. Each bind loads the egg's image into the icon view and shows its content text as the
 * name.
 */
package app.tk.encyclopedia.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.archive.tk.bean.quadatia.TkEggBean;

import app.recycler.list.BaseHolder;
import app.ui.holder.EggItemHolder;
import app.util.ImageLoader;
import app.util.ViewUtils;

public class EggViewHolder extends BaseHolder<TkEggBean> {
    private EggItemHolder binding = new EggItemHolder();

    public EggViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        binding.attach(view);
        // Click handling is set once per holder, not on each bind.
        bindClick();
    }

    @Override
    public void bind(TkEggBean item, int index) {
        super.bind(item, index);
        new ImageLoader.ImageRequestBuilder().context(ViewUtils.unwrapContext(getContext()))
                .model(item.image).imageView(binding.iconView).load();
        binding.nameText.setText(item.eggContent);
    }
}
