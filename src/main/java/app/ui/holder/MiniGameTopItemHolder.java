/*
 * Binds layout_mini_game_top_game_item: a FrameLayout root, a nested MiniGamePlayItemBinder
 * attached to the child with id layout_mini_game_play_item, and a number ImageView. The inflate
 * chain defaults the layout, a null parent and attachToRoot true. bindView then casts the root and
 * wires the nested binder and the image under it.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import net.pro.playmods.R;

final
public class MiniGameTopItemHolder extends ViewBinder {

    public FrameLayout rootView;
    public MiniGamePlayItemBinder playItemHolder;
    public ImageView numImage;

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public MiniGameTopItemHolder bindView(View convertView, View rootView, int viewType) {
        this.rootView = (convertView != null ? (FrameLayout) convertView : (FrameLayout) rootView);
        // Each bindView call creates a fresh MiniGamePlayItemBinder and stores what attach returns
        // for the child found under the current root.
        this.playItemHolder = new MiniGamePlayItemBinder().attach(this.rootView.findViewById(R.id.layout_mini_game_play_item));
        this.numImage = this.rootView.findViewById(R.id.layout_mini_game_top_game_item_num_image);
        return this;
    }

    @Override
    public MiniGameTopItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.layout_mini_game_top_game_item);
    }

    @Override
    public MiniGameTopItemHolder inflate(LayoutInflater inflater, int layoutID) {
        return inflate(inflater, layoutID, null);
    }

    @Override
    public MiniGameTopItemHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup) {
        return inflate(inflater, layoutID, viewGroup, true);
    }

    @Override
    public MiniGameTopItemHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup, boolean attachToRoot) {
        View convertView = inflater.inflate(layoutID, viewGroup, attachToRoot);
        return bindView(convertView, viewGroup, 0);
    }

    @Override
    public int getViewType() {
        // Returns the constant 1; the viewType passed to bindView is not read.
        return 1;
    }
}
