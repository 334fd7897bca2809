/*
 * Inflates a list item holding an icon and a name, and keeps typed references to both views for
 * the caller to fill. Each inflate overload fills in one default and passes to the next. The last
 * one inflates and passes the result to bindView. bindView can also be called directly on a view
 * that already exists. The fields stay null until bindView has run.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.widget.game.GameIconView;

import net.pro.playmods.R;

public final class AppUpdateItemHolder extends ViewBinder {
    public LinearLayout root;
    public GameIconView icon;
    public TextView name;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public AppUpdateItemHolder bindView(View target, View fallback, int position) {
        // A null target falls back to the second argument. The cast throws ClassCastException if
        // the chosen view is not a LinearLayout.
        root = (LinearLayout) (target == null ? fallback : target);
        icon = root.findViewById(R.id.fragment_request_app_update_suc_item_icon);
        name = root.findViewById(R.id.fragment_request_app_update_suc_item_name);
        return this;
    }

    @Override
    public AppUpdateItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_request_app_update_suc_item);
    }

    @Override
    public AppUpdateItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public AppUpdateItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public AppUpdateItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, root, attachToRoot);
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        // Returns the constant 1 whatever the holder's state.
        return 1;
    }
}
