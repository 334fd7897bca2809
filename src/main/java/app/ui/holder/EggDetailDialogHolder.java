/*
 * Binds the views of the tk_dlg_egg_detail layout: a close ImageView, a RatioImageView icon, and
 * name, desc and provider texts, all under a ConstraintLayout root. Inflation goes through the
 * overload chain to the four-argument inflate, whose result bindView casts and searches by id.
 * Until that happens, every field is null.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.archive.tk.R;
import com.dalbera.lib.widget.icon.RatioImageView;

public final class EggDetailDialogHolder extends ViewBinder {
    public ImageView closeButton;
    public RatioImageView iconView;
    public TextView descText;
    public TextView nameText;
    public TextView providerText;
    public ConstraintLayout root;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public EggDetailDialogHolder bindView(View view, View parent, int position) {
        this.root = (ConstraintLayout) (view == null ? parent : view);
        // Each assignment relies on the generic findViewById taking the field's type. If an id
        // refers to an incompatible widget class, a ClassCastException is thrown here.
        this.closeButton = this.root.findViewById(R.id.tk_dlg_egg_detail_close);
        this.iconView = this.root.findViewById(R.id.tk_dlg_egg_detail_icon);
        this.nameText = this.root.findViewById(R.id.tk_dlg_egg_detail_name);
        this.descText = this.root.findViewById(R.id.tk_dlg_egg_detail_desc);
        this.providerText = this.root.findViewById(R.id.tk_dlg_egg_detail_provider);
        return this;
    }

    @Override
    public EggDetailDialogHolder inflate(LayoutInflater inflater) {
        // The default layout comes from the imported R class, so the ids used in bindView must
        // exist in that layout. Otherwise the matching fields are set to null.
        return this.inflate(inflater, R.layout.tk_dlg_egg_detail);
    }

    @Override
    public EggDetailDialogHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public EggDetailDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public EggDetailDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        // position is passed as 0, and bindView does not use it.
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
