/*
 * Binds a ranking row: the icon, the name and a player count shortened to thousands, then a rank
 * badge and a background chosen by position. The first three positions get their own badge image
 * and background. Later rows hide the badge and restore the layout's original background, which is
 * captured on the holder's first bind.
 */
package app.minigame.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.mini.MiniGameBean;
import com.dalbera.lib.R;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.MiniGameTopItemHolder;
import app.util.ImageLoader;

public class MiniGameTopHolder extends BaseNewHolder<MiniGameBean, MiniGameTopItemHolder> {

    /**
     * The root view's background as inflated, kept so that a reused holder that once showed a
     * top-three row can go back to it.
     */
    private Drawable defaultBackground;
    private boolean defaultBackgroundSaved;

    public MiniGameTopHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(MiniGameBean data, int position) {
        super.bind(data, position);
        new ImageLoader.ImageRequestBuilder()
                .context(getContext())
                .model(data.icon)
                .imageView(binding.playItemHolder.iconView)
                .load();
        binding.playItemHolder.nameView.setText(data.name);
        int clickNum = data.clickNum;
        String num = String.valueOf(clickNum);
        // Counts of 1000 and up are divided as floats and given a K suffix: 1500 gives 1.5K, 1000
        // gives 1.0K and 1234 gives 1.234K. Lower counts, negatives included, print as they are.
        if (clickNum >= 1000) {
            float n = (float) clickNum / 1000;
            num = n + "K";
        }
        binding.playItemHolder.playerNumView.setText(getString(R.string.playmods_text_mini_player_num, num));
        // The background is saved before any setBackground call below, so it is the inflated
        // background and never a top-three one.
        if (!defaultBackgroundSaved) {
            defaultBackground = binding.rootView.getBackground();
            defaultBackgroundSaved = true;
        }
        binding.numImage.setVisibility(View.VISIBLE);
        if (position == 0) {
            binding.numImage.setImageResource(R.drawable.icon_mini_top_games_one);
            binding.rootView.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.icon_mini_top_games_bg_one,null));
        } else if (position == 1) {
            binding.numImage.setImageResource(R.drawable.icon_mini_top_games_two);
            binding.rootView.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.icon_mini_top_games_bg_two,null));
        } else if (position == 2) {
            binding.numImage.setImageResource(R.drawable.icon_mini_top_games_three);
            binding.rootView.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.icon_mini_top_games_bg_three,null));
        } else {
            // From the fourth row on, the badge is hidden and the default background is restored.
            binding.numImage.setVisibility(View.GONE);
            binding.rootView.setBackground(defaultBackground);
        }
    }
}
