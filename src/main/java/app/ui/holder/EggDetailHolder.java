/*
 * Holds a LinearLayout root and four child views looked up by id in the imported tk R class: a
 * RatioImageView icon and the name, description and provider texts. Inflating defaults to
 * tk_velrovan_dlg_egg_detail with no parent and attachToRoot true. bindView then casts the root
 * and fills every field in one pass, so the fields stay null until it runs.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.archive.tk.R;
import com.dalbera.lib.widget.icon.RatioImageView;

final
public class EggDetailHolder extends ViewBinder {
    public LinearLayout rootView;
    public RatioImageView iconView;
    public TextView nameText;
    public TextView descText;
    public TextView providerText;

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public EggDetailHolder bindView(View convertView, View rootView, int viewType) {
        // The root is assigned first because the four lookups search under it. A root of any other
        // class throws ClassCastException here.
        this.rootView = (convertView != null ? (LinearLayout) convertView : (LinearLayout) rootView);
        this.iconView = this.rootView.findViewById(R.id.tk_velrovan_dlg_egg_detail_icon);
        this.nameText = this.rootView.findViewById(R.id.tk_velrovan_dlg_egg_detail_name);
        this.descText = this.rootView.findViewById(R.id.tk_velrovan_dlg_egg_detail_desc);
        this.providerText = this.rootView.findViewById(R.id.tk_velrovan_dlg_egg_detail_provider);
        return this;
    }

    @Override
    public EggDetailHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_velrovan_dlg_egg_detail);
    }

    @Override
    public EggDetailHolder inflate(LayoutInflater inflater, int layoutID) {
        return inflate(inflater, layoutID, null);
    }

    @Override
    public EggDetailHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup) {
        return inflate(inflater, layoutID, viewGroup, true);
    }

    @Override
    public EggDetailHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup, boolean attachToRoot) {
        // Example: inflate(inflater) reaches here as inflate(inflater, tk_velrovan_dlg_egg_detail,
        // null, true) and binds the freshly inflated root.
        View convertView = inflater.inflate(layoutID, viewGroup, attachToRoot);
        return bindView(convertView, viewGroup, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
