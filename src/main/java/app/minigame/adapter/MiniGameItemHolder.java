/*
 * Binds a plain mini game item, loading its icon with the default game icon shape as placeholder
 * and showing its name.
 */
package app.minigame.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.mini.MiniGameBean;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.MiniGameItemBinding;
import app.util.ImageLoader;

import net.pro.playmods.R;

public class MiniGameItemHolder extends BaseNewHolder<MiniGameBean, MiniGameItemBinding> {

    public MiniGameItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(MiniGameBean data, int position) {
        super.bind(data, position);
        // The image request is built again on each bind, so a reused view gets the icon of its new
        // bean.
        new ImageLoader.ImageRequestBuilder()
                .context(getContext())
                .model(data.icon)
                .imageView(binding.icon)
                .placeholder(R.drawable.shape_game_icon_default)
                .load();
        binding.nameText.setText(data.name);
    }
}
