/*
 * Wraps a single SolidTextView that forms the whole comment-type choice item, with no child
 * lookups; each inflate overload passes the inflated view to bindView, which keeps it as both
 * textView and root.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

/**
 * 评论类型item
 */
public final class CommentTypeItemHolder extends BaseViewHolder {

    public SolidTextView textView;

    @Override
    public View getRootView() {
        return textView;
    }

    @Override
    public CommentTypeItemHolder bindView(View view, View parent, int position) {
        // The root itself is cast to SolidTextView, so the layout's top-level element must be that
        // widget or a ClassCastException follows.
        this.textView = (SolidTextView) (view == null ? parent : view);

        return this;
    }

    @Override
    public CommentTypeItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_game_detail_comment_type_choice_item);
    }

    @Override
    public CommentTypeItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public CommentTypeItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // When a non-null parent is given, attachToRoot true makes LayoutInflater return the
        // parent rather than the item, and that parent then reaches this cast.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public CommentTypeItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }

    @Override
    public int getViewType() {
        // The type is fixed at 1 and does not depend on position.
        return 1;
    }
}
