/*
 * Binds an egg detail dialog layout whose root is a ScrollView, finding the icon image and the
 * name, description and provider texts inside it. The inflate overloads supply defaults one by one
 * and end with a LayoutInflater call followed by bindView. Callers holding a view can call
 * bindView directly.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalbera.lib.widget.icon.RatioImageView;
import com.dalbera.plugin.virtual_space.ui.R;

public final class VsFloatingEggDetailBinding extends ViewBinder {
    
    public ScrollView rootView;
    
    public RatioImageView iconImage;
    
    public TextView nameText;
    
    public TextView descText;
    
    public TextView providerText;
    
    @Override
    public View getRootView() {
        return rootView;
    }
    
    @Override
    public VsFloatingEggDetailBinding bindView(View view, View viewParent, int viewType) {
        if (view == null) {
            view = viewParent;
        }
        // The cast needs the bound view to be the ScrollView; with a null view, the parent must be
        // that ScrollView.
        rootView = (ScrollView) view;
        // findViewById searches the whole subtree, so these views can sit inside the ScrollView's
        // single child.
        iconImage = rootView.findViewById(R.id.dlg_vs_tk_velrovan_egg_detail_icon);
        nameText = rootView.findViewById(R.id.dlg_vs_tk_velrovan_egg_detail_name);
        descText = rootView.findViewById(R.id.dlg_vs_tk_velrovan_egg_detail_desc);
        providerText = rootView.findViewById(R.id.dlg_vs_tk_velrovan_egg_detail_provider);
        return this;
    }
    
    @Override
    public VsFloatingEggDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_vs_tk_velrovan_egg_detail);
    }
    
    @Override
    public VsFloatingEggDetailBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }
    
    @Override
    public VsFloatingEggDetailBinding inflate(
            LayoutInflater inflater,
            int resId,
            ViewGroup viewGroup
    ) {
        return inflate(inflater, resId, viewGroup, true);
    }
    
    @Override
    public VsFloatingEggDetailBinding inflate(
            LayoutInflater inflater,
            int resId,
            ViewGroup viewGroup,
            boolean attachToRoot
    ) {
        View view = inflater.inflate(resId, viewGroup, attachToRoot);
        return bindView(view, viewGroup, 0);
    }
    
    @Override
    public int getViewType() {
        // Always 1 here, while inflate passes 0 to bindView, which does not use it.
        return 1;
    }
}
