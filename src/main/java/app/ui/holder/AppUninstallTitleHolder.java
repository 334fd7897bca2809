/*
 * Inflates R.layout.fragment_app_uninstall_title and binds its root, which must itself be a
 * TextView, as the only view this holder keeps. Each inflate overload fills in one default and
 * passes the call on: the layout, then a null parent, then attachToRoot true. The last overload
 * inflates and then calls bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.pro.playmods.R;

final
public class AppUninstallTitleHolder extends ViewBinder {
    public TextView titleText;

    @Override
    public View getRootView() {
        return this.titleText;
    }

    @Override
    public AppUninstallTitleHolder bindView(View convertView, View rootView, int viewType) {
        // The whole view is the title, so there is no child lookup. A non-null convertView is used
        // in preference to rootView, and a view of any other class fails the cast.
        this.titleText = (convertView != null ? (TextView) convertView : (TextView) rootView);
        return this;
    }

    @Override
    public AppUninstallTitleHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_app_uninstall_title);
    }

    @Override
    public AppUninstallTitleHolder inflate(LayoutInflater inflater, int layoutID) {
        return inflate(inflater, layoutID, null);
    }

    @Override
    public AppUninstallTitleHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup) {
        return inflate(inflater, layoutID, viewGroup, true);
    }

    @Override
    public AppUninstallTitleHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup, boolean attachToRoot) {
        View convertView = inflater.inflate(layoutID, viewGroup, attachToRoot);
        return bindView(convertView, viewGroup, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
