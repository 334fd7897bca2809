/*
 * Binds the comment-info screen: a CustomConstraintLayout root holding a recycler section and a
 * bottom view. bindView casts the root, wraps the child with id layout_recycleview in a fresh
 * RecycleViewBinding through attach, and looks up the bottom view. The inflate overloads pass down
 * to the four-argument one, which inflates and calls bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.android.widget.text.ComemntInfoBottomView;
import com.dalbera.lib.widget.custom.CustomConstraintLayout;

import net.pro.playmods.R;

public final class CommentInfoHolder extends ViewBinder {
    public CustomConstraintLayout root;
    public RecycleViewBinding recyclerHolder;
    public ComemntInfoBottomView commentBottomView;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public CommentInfoHolder bindView(View rootView, View parent, int position) {
        rootView = rootView == null ? parent : rootView;
        root = (CustomConstraintLayout) rootView;
        // A new RecycleViewBinding is created on every bindView call, so binding again replaces
        // the earlier nested binding instead of reusing it.
        recyclerHolder = new RecycleViewBinding().attach(root.findViewById(R.id.layout_recycleview));
        commentBottomView = root.findViewById(R.id.fragment_comment_info_bottom_view);
        return this;
    }

    @Override
    public CommentInfoHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_comment_info_layout);
    }

    @Override
    public CommentInfoHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public CommentInfoHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public CommentInfoHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View rootview = inflater.inflate(layoutId, parent, attachToParent);
        return bindView(rootview, parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
