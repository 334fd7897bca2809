/*
 * Binds five views of one row, a circular image and four texts for user name, time, content and
 * praise, so a caller can set them per item. The inflate overloads narrow to the four-argument
 * form, which inflates the chosen layout and passes the result with position 0 to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.archive.tk.R;
import com.dalbera.lib.widget.icon.CircleShaderImageView;

public final class CommentItemHolder2 extends ViewBinder {
    public ConstraintLayout rootView;
    public CircleShaderImageView userIcon;
    public TextView userNameText;
    public TextView timeText;
    public TextView contentText;
    public TextView praiseText;

    @Override
    public View getRootView(){
        return rootView;
    }
    @Override
    public CommentItemHolder2 bindView(android.view.View view, android.view.View parent, int position) {
        // The position argument is not read; only view, or parent when view is null, decides the
        // root, which must be a ConstraintLayout.
        rootView = (ConstraintLayout) (view!=null ? view:parent);
        userIcon = rootView.findViewById(R.id.tk_archive_detail_layout_comment_item_user_icon);
        userNameText = rootView.findViewById(R.id.tk_archive_detail_layout_comment_item_user_name);
        timeText = rootView.findViewById(R.id.tk_archive_detail_layout_comment_item_time);
        contentText = rootView.findViewById(R.id.tk_archive_detail_layout_comment_item_content);
        praiseText = rootView.findViewById(R.id.tk_archive_detail_layout_comment_item_praise);
        return this;
    }

    @Override
    public CommentItemHolder2 inflate(LayoutInflater inflater) {
        return inflate(inflater,R.layout.tk_archive_detail_layout_comment_item);
    }

    @Override
    public CommentItemHolder2 inflate(LayoutInflater inflater, int layoutId) {
        // With a null parent, LayoutInflater ignores attachToRoot and returns the inflated root
        // itself, so this path binds the new layout.
        return inflate(inflater,layoutId,null);
    }

    @Override
    public CommentItemHolder2 inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater,layoutId,parent,true);
    }

    @Override
    public CommentItemHolder2 inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId,parent,attachToRoot);
        return bindView(view,parent,0);
    }

    /**
     * Every instance reports view type 1, as do the other holders here, so the type alone cannot
     * tell them apart.
     */
    @Override
    public int getViewType(){
        return 1;
    }
}
