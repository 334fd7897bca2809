/*
 * Binds a small menu dialog whose single action is a delete text. Layout and id come from the
 * splits library's R class. Each inflate overload fills in a default and the last one inflates and
 * passes the view to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.splits.R;

public final class MoreMenuHolder extends ViewBinder {
    public LinearLayout root;
    public TextView delete;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public MoreMenuHolder bindView(View target, View fallback, int position) {
        // The fallback is used only for a null target. A non-LinearLayout root fails the cast.
        root = (LinearLayout) (target == null ? fallback : target);
        // findViewById returns null if the bound layout lacks this id, which leaves delete null.
        delete = root.findViewById(R.id.dlg_xpak_more_menu_del);
        return this;
    }

    @Override
    public MoreMenuHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_xpak_more_menu);
    }

    @Override
    public MoreMenuHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public MoreMenuHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        // A null parent means the inflated menu itself is returned and bound.
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public MoreMenuHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, root, attachToRoot);
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
