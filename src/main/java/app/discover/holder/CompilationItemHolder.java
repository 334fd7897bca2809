/*
 * Binds one compilation entry in the discover topic row by loading its cover image from
 * data.imageUrl into the cover view and showing its title.
 */
package app.discover.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.GameDiscoverTopicItemHolder;
import app.util.ImageLoader;

/**
 * description : 游戏发现专辑模块子项
 */

public class CompilationItemHolder extends BaseNewHolder<CompilationsItem, GameDiscoverTopicItemHolder> {
    public CompilationItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public CompilationItemHolder(GameDiscoverTopicItemHolder binding, RecyclerView.Adapter adapter) {
        super(binding, adapter);
    }

    @Override
    public void onBindData(CompilationsItem data) {
        super.onBindData(data);
        // The image request uses this holder's context and the loader's default placeholder, so
        // the cover view shows the placeholder until the image at data.imageUrl arrives.
        new ImageLoader.ImageRequestBuilder().context(this.getContext()).model(data.imageUrl).imageView(this.binding.coverImage).placeholderDefault().load();
        this.binding.titleText.setText(data.title);
    }
}
