/*
 * Binds a header rooted in a LinearLayout and caches its single title text; any inflate overload
 * ends by inflating a layout and passing its root to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.pro.playmods.R;

public final class RequestModsHeaderHolder extends ViewBinder {

    public LinearLayout rootLayout;
    public TextView titleText;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public RequestModsHeaderHolder bindView(View itemView, View parentView, int viewType) {
        // Uses itemView when non-null, else parentView; the view must be a LinearLayout.
        rootLayout = (LinearLayout) (itemView != null ? itemView : parentView);

        // titleText stays null if the layout passed to inflate has no view with this id.
        titleText = rootLayout.findViewById(R.id.fragment_request_mods_suc_header_title);

        return this;
    }

    @Override
    public RequestModsHeaderHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_request_mods_suc_header);
    }

    @Override
    public RequestModsHeaderHolder inflate(LayoutInflater inflater, int resourceId) {
        // Trace: inflate(inflater) supplies the default header layout, this overload adds a null
        // parent, and the next adds flag true before inflating.
        return inflate(inflater, resourceId, null);
    }

    @Override
    public RequestModsHeaderHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent) {
        return inflate(inflater, resourceId, parent, true);
    }

    @Override
    public RequestModsHeaderHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent, boolean flag) {
        return bindView(inflater.inflate(resourceId, parent, flag), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
