/*
 * Binds a mini game tile with its icon and its name, and colors the name's shape from a fixed
 * palette that cycles by row position.
 */
package app.minigame.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.mini.MiniGameBean;
import com.dalbera.lib.R;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.MiniGameItemHolder;
import app.util.ImageLoader;

public class MiniGameColorHolder extends BaseNewHolder<MiniGameBean, MiniGameItemHolder> {

    /**
     * These are color resource ids, not color values, and they are handed to setShapeColor as they
     * are.
     */
    private int[] colors = {
            R.color.color_mini_game_one,
            R.color.color_mini_game_two,
            R.color.color_mini_game_three,
            R.color.color_mini_game_four,
            R.color.color_mini_game_five,
            R.color.color_mini_game_six,
    };

    public MiniGameColorHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(MiniGameBean data, int position) {
        super.bind(data, position);
        new ImageLoader.ImageRequestBuilder()
                .context(getContext())
                .model(data.icon)
                .imageView(binding.icon)
                .placeholder(net.pro.playmods.R.drawable.shape_game_icon_default)
                .load();
        binding.name.setText(data.name);
        // The modulo cycles the six colors: position 7 gives 7 % 6 = 1, the second color, so rows
        // 1 and 7 match.
        binding.name.setShapeColor(colors[position % colors.length]);
    }
}
