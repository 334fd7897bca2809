/*
 * Binds a permission notice dialog: the LinearLayout root, its notice text, and a nested button
 * row wrapped in its own TwoButtonHolder. The nested holder is created and attached inside
 * bindView, so it is rebuilt each time the dialog holder is bound.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

public final class PermissionDialogHolder extends ViewBinder
{
    public LinearLayout rootView;
    public TextView permissionNotice;
    public TwoButtonHolder twoButtons;

    @Override
    public View getRootView()
    {
        return rootView;
    }

    @Override
    public PermissionDialogHolder bindView(View convertView, View parent, int index)
    {
        convertView = convertView != null ? convertView : parent;
        this.rootView = ((LinearLayout) convertView);
        this.permissionNotice = convertView.findViewById(R.id.dlg_vs_android_data_permission_notice);
        // The button row is found by id and handed to attach; if the id is missing, attach
        // receives null.
        this.twoButtons = new TwoButtonHolder().attach(convertView.findViewById(R.id.dlg_vs_two_btn));
        return this;
    }

    @Override
    public PermissionDialogHolder inflate(LayoutInflater inflater)
    {
        return this.inflate(inflater, R.layout.dlg_vs_android_data_permission);
    }

    @Override
    public PermissionDialogHolder inflate(LayoutInflater inflater, int layoutId)
    {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public PermissionDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        // Defaults to attaching the inflated layout to parent.
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public PermissionDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        View v = inflater.inflate(layoutId, parent, attachToRoot);
        return this.bindView(v, parent, 0);
    }

    @Override
    public int getViewType()
    {
        return 1;
    }
}
