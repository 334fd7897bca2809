/*
 * Binds fragment_vs_install_list_header, a LinearLayout with two tip text views. The inflate chain
 * supplies the layout, a null parent and attachToRoot true, then inflates and calls bindView,
 * which casts the root and resolves both tips by id. Fields are null before that call.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

public final class InstallListHeaderHolder extends ViewBinder
{
    public LinearLayout root;
    public TextView tipOne;
    public TextView tipTwo;

	@Override
	public View getRootView()
	{
		return root;
	}

    @SuppressWarnings("unchecked")
    @Override
    public InstallListHeaderHolder bindView(View v, View parent, int position)
    {
        if (v == null) v = parent;
        root = (LinearLayout) v;
        // The tip ids end in _1 and _2 and map to tipOne and tipTwo in that order.
        TextView tempView0 = root.findViewById(R.id.fragment_vs_install_list_header_tip_1);
        tipOne = tempView0;
        TextView tempView1 = root.findViewById(R.id.fragment_vs_install_list_header_tip_2);
        tipTwo = tempView1;
        return this;
    }

    @Override
    public InstallListHeaderHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_vs_install_list_header);
    }

    @Override
    public InstallListHeaderHolder inflate(LayoutInflater inflate, int layoutId)
    {
        return inflate(inflate, layoutId, null);
    }

    @Override
    public InstallListHeaderHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        // When a parent is supplied, LayoutInflater returns that parent rather than the inflated
        // view, so the parent must be a LinearLayout for the cast in bindView.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public InstallListHeaderHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

	@Override
	public int getViewType()
	{
		return 1;
	}
}
