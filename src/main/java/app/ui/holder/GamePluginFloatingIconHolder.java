/*
 * Wraps a floating-icon layout whose root is a GamePluginFWLayout containing one
 * GamePluginFloatingIcon, exposing both as fields. Every inflate overload ends in a
 * LayoutInflater.inflate call followed by bindView, which fills the fields.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.archive.R;
import com.dalbera.archive.floating.GamePluginFWLayout;
import com.dalbera.archive.floating.GamePluginFloatingIcon;

public final class GamePluginFloatingIconHolder extends ViewBinder
{
    public GamePluginFWLayout rootView;
    public GamePluginFloatingIcon floatingIcon;

    @Override
    public View getRootView()
    {
        return this.rootView;
    }

    @Override
    public GamePluginFloatingIconHolder bindView(View view, View contentView, int index)
    {
        view = view != null ? view : contentView;
        // The cast throws ClassCastException if the bound view has another type, for example a
        // parent of a different ViewGroup class returned when inflating with attachment.
        this.rootView = ((GamePluginFWLayout) view);
        // findViewById returns null if the icon id is absent from the bound subtree.
        this.floatingIcon = view.findViewById(R.id.game_plugin_floating_floating_icon_icon);
        return this;
    }

    @Override
    public GamePluginFloatingIconHolder inflate(LayoutInflater layoutInflater)
    {
        return this.inflate(layoutInflater, R.layout.game_plugin_floating_floating_icon);
    }

    @Override
    public GamePluginFloatingIconHolder inflate(LayoutInflater layoutInflater, int resLayoutId)
    {
        return this.inflate(layoutInflater, resLayoutId, null);
    }

    @Override
    public GamePluginFloatingIconHolder inflate(LayoutInflater layoutInflater, int resLayoutId, ViewGroup parent)
    {
        return this.inflate(layoutInflater, resLayoutId, parent, true);
    }

    @Override
    public GamePluginFloatingIconHolder inflate(LayoutInflater layoutInflater, int resLayoutId, ViewGroup parent, boolean attachToParent)
    {
        View v = layoutInflater.inflate(resLayoutId, parent, attachToParent);
        return this.bindView(v, parent, 0);
    }

    @Override
    public int getViewType()
    {
        return 1;
    }
}
