/*
 * Binds the tags row of a game detail screen: a LinearLayout root and the custom tags view inside
 * it. The inflate overloads supply defaults (the tags layout, no parent, attach true) and end in
 * the four-argument form, which inflates and then calls bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.android.widget.game.detail.GameDetailTagsView;

import net.pro.playmods.R;

/**
 * 游戏的标签
 */
public final class GameDetailTagsHolder extends BaseViewHolder {
    public LinearLayout root;
    /**
     * Set from the child with the tags content id; null if the root's tree lacks that id.
     */
    public GameDetailTagsView tags;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public GameDetailTagsHolder bindView(View view, View viewParent, int position) {
        // Uses the view from inflate, or viewParent if that is null. With a parent and attach true
        // the inflater returns the parent, which then becomes root.
        root = (LinearLayout) (view != null ? view : viewParent);

        tags = root.findViewById(R.id.fragment_game_detail_info_tags_content);

        return this;
    }

    @Override
    public GameDetailTagsHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_detail_info_tags);
    }

    @Override
    public GameDetailTagsHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public GameDetailTagsHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent) {
        return inflate(inflater, layoutId, viewParent, true);
    }

    @Override
    public GameDetailTagsHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent, boolean attach) {
        // bindView always receives position 0 from this path.
        View view = inflater.inflate(layoutId, viewParent, attach);
        return bindView(view, viewParent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
