/*
 * Binds the egg detail dialog content, which is rooted in a ScrollView. The inflate overloads
 * supply the dialog layout, a null parent and attach=true. bindView casts the inflated root and
 * looks up the icon, name, description and provider views. findViewById searches the ScrollView's
 * whole subtree, not just its direct child.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalbera.archive.tk.R;
import com.dalbera.lib.widget.icon.RatioImageView;

public final class FloatingEggDetailBinding extends ViewBinder {
    /**
     * Holds the ScrollView root; a root of another class makes the cast in bindView throw
     * ClassCastException.
     */
    public ScrollView rootLayout;

    /**
     * Declared as RatioImageView, so the view under the icon id must be that class or a subclass.
     */
    public RatioImageView icon;
    public TextView nameText;
    public TextView descText;
    public TextView providerText;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public FloatingEggDetailBinding bindView(View view, View parent, int position) {
        // the parent serves as root when no view is given
        rootLayout = (ScrollView) (view == null ? parent : view);

        icon = rootLayout.findViewById(R.id.dlg_tk_velrovan_egg_detail_icon);
        nameText = rootLayout.findViewById(R.id.dlg_tk_velrovan_egg_detail_name);
        descText = rootLayout.findViewById(R.id.dlg_tk_velrovan_egg_detail_desc);
        providerText = rootLayout.findViewById(R.id.dlg_tk_velrovan_egg_detail_provider);

        return this;
    }

    @Override
    public FloatingEggDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_tk_velrovan_egg_detail);
    }

    @Override
    public FloatingEggDetailBinding inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public FloatingEggDetailBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public FloatingEggDetailBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // Always passes position 0 to bindView.
        return bindView(inflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
