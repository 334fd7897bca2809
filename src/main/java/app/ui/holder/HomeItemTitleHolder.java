/*
 * Binds fragment_home_item_title, a LinearLayout holding two text views: the title content and a
 * description. Each inflate overload fills one default: the layout id, then a null parent, then
 * attachToRoot true. The four-argument inflate then passes the inflated view to bindView, which
 * casts the root and finds both text views.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.pro.playmods.R;

public final class HomeItemTitleHolder extends ViewBinder
{
    public LinearLayout root;
    public TextView titleContent;
    public TextView newDesc;

	@Override
	public View getRootView()
	{
		return root;
	}

    @SuppressWarnings("unchecked")
    @Override
    public HomeItemTitleHolder bindView(View v, View parent, int position)
    {
        // If v is null the parent becomes the root. A null parent too leaves root null, and the
        // next lookup then throws NullPointerException.
        if (v == null) v = parent;
        root = (LinearLayout) v;
        TextView tempView0 = root.findViewById(R.id.fragment_home_item_title_content);
        titleContent = tempView0;
        TextView tempView1 = root.findViewById(R.id.fragment_home_item_title_new_desc);
        newDesc = tempView1;
        return this;
    }

    @Override
    public HomeItemTitleHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_home_item_title);
    }

    @Override
    public HomeItemTitleHolder inflate(LayoutInflater inflate, int layoutId)
    {
        // A null parent means the inflated layout's own root is returned, unattached.
        return inflate(inflate, layoutId, null);
    }

    @Override
    public HomeItemTitleHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public HomeItemTitleHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

	@Override
	public int getViewType()
	{
		return 1;
	}
}
