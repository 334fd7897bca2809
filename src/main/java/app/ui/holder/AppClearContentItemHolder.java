/*
 * Binds one item view of the app-clear content list. bindView takes the given layout, or the
 * container when layout is null, as a CustomConstraintLayout root and looks up an icon and three
 * text views inside it. The inflate overloads each fill in one default and delegate, ending in the
 * four-argument form, which inflates and then calls bindView. The child fields are filled by
 * bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbera.lib.widget.custom.CustomConstraintLayout;

import net.pro.playmods.R;

public final class AppClearContentItemHolder extends ViewBinder
{
    public CustomConstraintLayout root;
    public ImageView icon;
    public TextView name;
    public TextView info;
    public TextView desc;

    @Override
    public View getRootView ()
    {
        return root;
    }

    @Override
    public AppClearContentItemHolder bindView (View layout, View container, int index)
    {
        // A null layout falls back to container. Either way, the chosen view must really be a
        // CustomConstraintLayout or the cast throws ClassCastException.
        root = (CustomConstraintLayout) (layout != null ? layout : container);
        // findViewById yields null for an id absent from the bound tree, so each child field can
        // end up null independently.
        icon = root.findViewById(R.id.fragment_app_clear_content_item_icon);
        name = root.findViewById(R.id.fragment_app_clear_content_item_name);
        info = root.findViewById(R.id.fragment_app_clear_content_item_info);
        desc = root.findViewById(R.id.fragment_app_clear_content_item_desc);
        return this;
    }

    @Override
    public AppClearContentItemHolder inflate (LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_app_clear_content_item);
    }

    @Override
    public AppClearContentItemHolder inflate (LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public AppClearContentItemHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public AppClearContentItemHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType ()
    {
        return 1;
    }

}
