/*
 * Binds tk_velrovan_main_tab_about, rooted in a TkFloatingAboutLayout, to a version text view and
 * a button text view. The no-argument inflate picks that layout, and the next overloads default to
 * a null parent and attachToRoot true. The four-argument inflate inflates the layout and calls
 * bindView, which casts the root and finds both children by id.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnorio.tools.tk.floating.widget.main.TkFloatingAboutLayout;
import com.dalbera.archive.tk.R;

public final class FloatingAboutHolder extends ViewBinder
{
    public TkFloatingAboutLayout root;
    public TextView versionText;
    public TextView aboutButton;

	@Override
	public View getRootView()
	{
		return root;
	}

    @SuppressWarnings("unchecked")
    @Override
    public FloatingAboutHolder bindView(View v, View parent, int position)
    {
        if (v == null) v = parent;
        root = (TkFloatingAboutLayout) v;
        // findViewById is generic, so the result takes the type of the assignment target. A view
        // of another type under this id fails with ClassCastException.
        TextView tempView0 = root.findViewById(R.id.tk_velrovan_main_tab_about_version);
        versionText = tempView0;
        TextView tempView1 = root.findViewById(R.id.tk_velrovan_main_tab_about_btn);
        aboutButton = tempView1;
        return this;
    }

    @Override
    public FloatingAboutHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.tk_velrovan_main_tab_about);
    }

    @Override
    public FloatingAboutHolder inflate(LayoutInflater inflate, int layoutId)
    {
        return inflate(inflate, layoutId, null);
    }

    @Override
    public FloatingAboutHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public FloatingAboutHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        // bindView always receives position 0 from here.
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

	@Override
	public int getViewType()
	{
		return 1;
	}
}
