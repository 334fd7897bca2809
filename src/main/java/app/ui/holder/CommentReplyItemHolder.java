/*
 * Holds the views of one reply-message row under a ConstraintLayout root: icon, name, read marker,
 * time and content text. Any inflate overload ends in the four-argument one, which inflates the
 * layout and runs bindView with position 0. Callers then set data through the public fields.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.widget.text.SolidTextView;
import com.dalbera.plugin.user.R;

/**
 * 回复消息的item
 */
public final class CommentReplyItemHolder extends BaseViewHolder {
    /**
     * Root of the row; bindView sets it and getRootView returns it.
     */
    public ConstraintLayout root;
    public ImageView icon;
    public TextView name;
    public ImageView isRead;
    public TextView time;
    public SolidTextView content;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public CommentReplyItemHolder bindView(View view, View viewParent, int position) {
        // Falls back to viewParent only when inflate returned null. If a parent was given with
        // attach true, LayoutInflater returns the parent itself, so root is the parent and the
        // lookups search its tree.
        root = (ConstraintLayout) (view != null ? view : viewParent);

        // Ids come from the plugin module's R. Any id not found under root leaves its field null.
        icon = root.findViewById(R.id.fragment_msg_comment_reply_item_layout_icon);

        name = root.findViewById(R.id.fragment_msg_comment_reply_item_layout_name);

        isRead = root.findViewById(R.id.fragment_msg_comment_reply_item_layout_is_read);

        time = root.findViewById(R.id.fragment_msg_comment_reply_item_layout_time);

        content = root.findViewById(R.id.fragment_msg_comment_reply_item_layout_content);

        return this;
    }

    @Override
    public CommentReplyItemHolder inflate(LayoutInflater inflater) {
        // With no parent this path inflates detached, because LayoutInflater ignores attach true
        // when the root is null.
        return inflate(inflater, R.layout.fragment_msg_comment_reply_item_layout);
    }

    @Override
    public CommentReplyItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public CommentReplyItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent) {
        return inflate(inflater, layoutId, viewParent, true);
    }

    @Override
    public CommentReplyItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent, boolean attach) {
        View view = inflater.inflate(layoutId, viewParent, attach);
        return bindView(view, viewParent, 0);
    }

    @Override
    public int getViewType() {
        // Returns view type 1, the same constant every holder in this document returns.
        return 1;
    }
}
