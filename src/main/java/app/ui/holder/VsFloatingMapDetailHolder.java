/*
 * Binds dlg_vs_tk_velrovan_map_detail: a LinearLayout root with a RatioImageView icon and a name
 * TextView, taken from the imported virtual_space ui R class. inflate defaults the layout, a null
 * parent and attachToRoot true. bindView then casts the root and looks up both children, which
 * callers read as public fields.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.widget.icon.RatioImageView;
import com.dalbera.plugin.virtual_space.ui.R;

final
public class VsFloatingMapDetailHolder extends ViewBinder {
    public LinearLayout rootView;
    public RatioImageView iconView;
    public TextView nameText;

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public VsFloatingMapDetailHolder bindView(View convertView, View rootView, int viewType) {
        // The root must be set before the two lookups. A non-null convertView is used in
        // preference to rootView.
        this.rootView = (convertView != null ? (LinearLayout) convertView : (LinearLayout) rootView);
        this.iconView = this.rootView.findViewById(R.id.dlg_vs_tk_velrovan_map_detail_icon);
        this.nameText = this.rootView.findViewById(R.id.dlg_vs_tk_velrovan_map_detail_name);
        return this;
    }

    @Override
    public VsFloatingMapDetailHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_vs_tk_velrovan_map_detail);
    }

    @Override
    public VsFloatingMapDetailHolder inflate(LayoutInflater inflater, int layoutID) {
        return inflate(inflater, layoutID, null);
    }

    @Override
    public VsFloatingMapDetailHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup) {
        return inflate(inflater, layoutID, viewGroup, true);
    }

    @Override
    public VsFloatingMapDetailHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup, boolean attachToRoot) {
        View convertView = inflater.inflate(layoutID, viewGroup, attachToRoot);
        return bindView(convertView, viewGroup, 0);
    }

    @Override
    public int getViewType() {
        // Returns the constant 1 for every instance; bindView ignores its viewType argument.
        return 1;
    }
}
