/*
 * Binds fragment_comment_info_header, whose root is a CustomConstraintLayout. It exposes fields
 * for an embedded comment item, a divider line, a title background and three text views (title,
 * count, none). Inflation goes through the overload chain to the four-argument inflate, and
 * bindView then casts the result and looks up each child by id. Callers must read the fields only
 * after bindView has run.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbera.lib.widget.custom.CustomConstraintLayout;

import net.pro.playmods.R;

public final class CommentInfoHeaderHolder extends ViewBinder
{
    public CustomConstraintLayout root;
    public CommentItemHolder commentItem;
    public View headerLine;
    public View titleBg;
    public TextView titleView;
    public TextView countView;
    public TextView noneView;

	@Override
	public View getRootView()
	{
		return root;
	}

    @SuppressWarnings("unchecked")
    @Override
    public CommentInfoHeaderHolder bindView(View v, View parent, int position)
    {
        // The parent stands in only when no view is given. Through attach the parent is null, so a
        // null view leaves root null here.
        if (v == null) v = parent;
        root = (CustomConstraintLayout) v;
        View tempView0 = root.findViewById(R.id.layout_comment_item);
        // The comment item gets its own binder, so its subviews are resolved under this one
        // subview and not the whole header.
        commentItem = new CommentItemHolder().attach(tempView0);
        View tempView1 = root.findViewById(R.id.fragment_comment_info_header_line);
        headerLine = tempView1;
        View tempView2 = root.findViewById(R.id.fragment_comment_info_header_title_bg);
        titleBg = tempView2;
        TextView tempView3 = root.findViewById(R.id.fragment_comment_info_header_title);
        titleView = tempView3;
        TextView tempView4 = root.findViewById(R.id.fragment_comment_info_header_count);
        countView = tempView4;
        TextView tempView5 = root.findViewById(R.id.fragment_comment_info_header_none);
        noneView = tempView5;
        return this;
    }

    @Override
    public CommentInfoHeaderHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_comment_info_header);
    }

    @Override
    public CommentInfoHeaderHolder inflate(LayoutInflater inflate, int layoutId)
    {
        return inflate(inflate, layoutId, null);
    }

    @Override
    public CommentInfoHeaderHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        // attachToRoot defaults to true. When a parent is passed, LayoutInflater returns that
        // parent, so bindView casts the parent and it must itself be a CustomConstraintLayout.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public CommentInfoHeaderHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

	@Override
	public int getViewType()
	{
		return 1;
	}
}
