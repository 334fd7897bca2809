/*
 * Binds a horizontal ranking section: a LinearLayout root with a ReverseTextColorView title and a
 * recycler area wrapped in RecycleViewBinding. The inflate overloads end by inflating the default
 * or given layout and calling bindView. bindView casts the root, finds the title and attaches a
 * new RecycleViewBinding to the child with id layout_recycleview.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.lib.widget.text.ReverseTextColorView;

import net.pro.playmods.R;

public final class RankHorizontalHolder extends ViewBinder {
    public LinearLayout root;
    public ReverseTextColorView titleView;
    public RecycleViewBinding recyclerHolder;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public RankHorizontalHolder bindView(View rootView, View parent, int position) {
        rootView = rootView == null ? parent : rootView;
        root = (LinearLayout) rootView;
        titleView = root.findViewById(R.id.fragment_game_discover_rank_horizontal_layout_title);
        // CommentInfoHolder looks up the same layout_recycleview id; here the search covers only
        // this holder's root.
        recyclerHolder = new RecycleViewBinding().attach(root.findViewById(R.id.layout_recycleview));
        return this;
    }

    @Override
    public RankHorizontalHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_discover_rank_horizontal_layout);
    }

    @Override
    public RankHorizontalHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public RankHorizontalHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public RankHorizontalHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View rootview = inflater.inflate(layoutId, parent, attachToParent);
        return bindView(rootview, parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
