/*
 * Binds a compilation card with a cover image, title, like and total counts, and up to three small
 * game icons taken from the item's picture list.
 */
package app.ui.comment.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import app.util.ImageLoader;
import app.util.Dimens;

import app.ui.holder.GameTopicItemHolder;

import app.recycler.list.BaseNewHolder;

import badge.RoundRectColorDrawable;

import java.util.List;

public class CompilationsItemHolder extends BaseNewHolder<CompilationsItem, GameTopicItemHolder> {

    public CompilationsItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // One drawable instance is shared as the background of all three icon views.
        RoundRectColorDrawable drawable = new RoundRectColorDrawable(0xffe8eaee, Dimens.dp5);
        binding.gameIcon1.setBackgroundDrawable(drawable);
        binding.gameIcon2.setBackgroundDrawable(drawable);
        binding.gameIcon3.setBackgroundDrawable(drawable);
    }

    @Override
    public void onBindData(CompilationsItem compilationsItem) {
        super.onBindData(compilationsItem);
        new ImageLoader.ImageRequestBuilder().context(getContext()).model(compilationsItem.imageUrl).imageView(binding.coverImage).load();
        binding.descText.setText(compilationsItem.title);
        binding.likeCountText.setText(String.valueOf(compilationsItem.likeCount));
        binding.totalText.setText(String.valueOf(compilationsItem.totalCount));
        // Icons fill from the right: the first picture goes to gameIcon3, the second to gameIcon2
        // and the third to gameIcon1, and any further pictures are ignored.
        List<String> gamePicLsit = compilationsItem.getGamePicList();
        int size = gamePicLsit.size();
        // Every branch sets the visibility of each icon it touches, because a recycled holder may
        // still show icons from an earlier item; for example, a list of two pictures makes
        // gameIcon3 and gameIcon2 visible and hides gameIcon1.
        if (size == 0) {
            binding.gameIcon1.setVisibility(View.GONE);
            binding.gameIcon2.setVisibility(View.GONE);
            binding.gameIcon3.setVisibility(View.GONE);
            return;
        }
        binding.gameIcon3.setVisibility(View.VISIBLE);
        new ImageLoader.ImageRequestBuilder().context(getContext()).model(gamePicLsit.get(0)).imageView(binding.gameIcon3).load();
        if (size == 1) {
            binding.gameIcon1.setVisibility(View.GONE);
            binding.gameIcon2.setVisibility(View.GONE);
            return;
        }
        binding.gameIcon2.setVisibility(View.VISIBLE);
        new ImageLoader.ImageRequestBuilder().context(getContext()).model(gamePicLsit.get(1)).imageView(binding.gameIcon2).load();
        if (size == 2) {
            binding.gameIcon1.setVisibility(View.GONE);
            return;
        }
        binding.gameIcon1.setVisibility(View.VISIBLE);
        new ImageLoader.ImageRequestBuilder().context(getContext()).model(gamePicLsit.get(2)).imageView(binding.gameIcon1).load();
    }
}
