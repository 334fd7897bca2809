/*
 * Binds the tk_archive_top_layout layout to typed fields. Its LinearLayout root holds a header and
 * a list, and each of these is wrapped in its own nested binder. The inflate overloads fill in
 * defaults and pass everything to the four-argument inflate, which inflates the layout and hands
 * the view to bindView. So the fields stay null until inflate or attach has run.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.archive.tk.R;

public final class ArchiveTopHolder extends ViewBinder
{
    public LinearLayout root;
    public ArchiveTopHeaderBinding headerHolder;
    public RecycleViewBinding listHolder;

	@Override
	public View getRootView()
	{
		return root;
	}

    @SuppressWarnings("unchecked")
    @Override
    public ArchiveTopHolder bindView(View v, View parent, int position)
    {
        if (v == null) v = parent;
        root = (LinearLayout) v;
        View tempView0 = root.findViewById(R.id.tk_archive_top_header_layout);
        // A nested binder looks up its own children inside the subview found here, not across the
        // whole root.
        headerHolder = new ArchiveTopHeaderBinding().attach(tempView0);
        View tempView1 = root.findViewById(R.id.layout_recycleview);
        listHolder = new RecycleViewBinding().attach(tempView1);
        return this;
    }

    @Override
    public ArchiveTopHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.tk_archive_top_layout);
    }

    @Override
    public ArchiveTopHolder inflate(LayoutInflater inflate, int layoutId)
    {
        // With a null parent, LayoutInflater returns the layout's own root view and ignores
        // attachToRoot.
        return inflate(inflate, layoutId, null);
    }

    @Override
    public ArchiveTopHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public ArchiveTopHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

	@Override
	public int getViewType()
	{
		// Returns the constant 1, whatever the bound content is.
		return 1;
	}
}
