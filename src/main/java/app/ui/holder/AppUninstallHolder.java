/*
 * Binds the views of the fragment_app_uninstall layout to public fields so callers can reach them
 * without repeated lookups. The inflate overloads narrow down to the four-argument one, which
 * inflates the layout and hands the result to bindView. bindView must run before getRootView or
 * any field is read, since all start as null.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.android.widget.text.CustomLetterView;
import com.dalbera.lib.widget.custom.CustomConstraintLayout;

import net.pro.playmods.R;

public final class AppUninstallHolder extends ViewBinder
{
    public CustomConstraintLayout rootLayout;

    public RecycleViewBinding recyclerHolder;

    public CustomLetterView letterView;


    @Override
    public View getRootView()
    {
        return this.rootLayout;
    }

    @Override
    public AppUninstallHolder bindView(View convertView, View parent, int position)
    {
        // A null convertView falls back to parent, so bindView can also wrap a view that is
        // already inflated; either way the cast throws ClassCastException unless that view is a
        // CustomConstraintLayout.
        this.rootLayout = (CustomConstraintLayout) (convertView == null ? parent : convertView);
        this.recyclerHolder = new RecycleViewBinding().attach(this.rootLayout.findViewById(R.id
                .layout_recycleview));
        this.letterView = this.rootLayout.findViewById(R.id.fragment_app_uninstall_letter);
        return this;
    }

    @Override
    public int getViewType()
    {
        return 1;
    }

    @Override
    public AppUninstallHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_app_uninstall);
    }

    @Override
    public AppUninstallHolder inflate(LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public AppUninstallHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public AppUninstallHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        View convertView = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(convertView, parent, 0);
    }
}
