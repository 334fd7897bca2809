/*
 * Binds a small item layout made of an image and a name label inside a LinearLayout. bindView
 * captures both children by id, and the inflate overloads all end in the four-argument form, which
 * inflates and binds in one step.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.archive.tk.R;
import com.dalbera.lib.widget.icon.RatioImageView;

/**
 * 功能 : 百科的彩蛋展示
 */
public final class EggItemHolder extends BaseViewHolder {
    
    public RatioImageView iconView;
    public TextView nameText;
    
    public LinearLayout rootLayout;
    
    @Override
    public int getViewType() {
        return 1;
    }
    
    @Override
    public View getRootView() {
        return rootLayout;
    }
    
    @Override
    public EggItemHolder bindView(View view, View parent, int layoutPosition) {
        final View realRoot = view != null ? view : parent;
        rootLayout = (LinearLayout) realRoot;
        this.iconView = realRoot.findViewById(R.id.tk_quadatia_egg_item_icon);
        this.nameText = realRoot.findViewById(R.id.tk_quadatia_egg_item_name);
        return this;
    }
    
    @Override
    public EggItemHolder inflate(LayoutInflater inflater) {
        // Default layout resource for this item; the one-argument overload is the usual entry
        // point.
        return inflate(inflater, R.layout.tk_quadatia_egg_item);
    }
    
    @Override
    public EggItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }
    
    @Override
    public EggItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // With a parent supplied, attaching makes inflate return that parent, which bindView then
        // treats as the root and casts to LinearLayout.
        return inflate(inflater, layoutId, parent, true);
    }
    
    @Override
    public EggItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        final View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }
}
