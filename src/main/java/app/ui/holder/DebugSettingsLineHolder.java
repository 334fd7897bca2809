/*
 * Holds one debug-settings line as a plain View, with no cast and no child lookups, so a view of
 * any type can be bound. inflate with no layout id uses the debug settings line layout, and every
 * overload ends in the four-argument form that inflates and then binds.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.settings.R;

public final class DebugSettingsLineHolder extends ViewBinder
{
    public View root;

    @Override
    public View getRootView ()
    {
        return root;
    }

    @Override
    public DebugSettingsLineHolder bindView (View layout, View container, int index)
    {
        // With no cast, binding never fails on type. If both layout and container are null, root
        // simply becomes null.
        root = (layout != null ? layout : container);
        return this;
    }

    @Override
    public DebugSettingsLineHolder inflate (LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_debug_settings_line);
    }

    @Override
    public DebugSettingsLineHolder inflate (LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public DebugSettingsLineHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public DebugSettingsLineHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType ()
    {
        return 1;
    }

}
