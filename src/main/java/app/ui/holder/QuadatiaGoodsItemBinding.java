/*
 * Binds a goods item layout whose LinearLayout root holds an icon and a name text. A caller either
 * inflates or calls bindView with an existing view. Inflating steps through overloads that default
 * the layout, then a null parent, then attachToRoot true. Both paths end with the two child fields
 * looked up from the root.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.archive.tk.R;

public final class QuadatiaGoodsItemBinding extends ViewBinder {
    
    public LinearLayout rootView;
    
    public ImageView iconView;
    
    public TextView nameText;
    
    @Override
    public View getRootView() {
        // Null before bindView.
        return rootView;
    }
    
    @Override
    public QuadatiaGoodsItemBinding bindView(View view, View viewParent, int viewType) {
        // viewParent substitutes for a null view and is then cast to LinearLayout.
        if (view == null) {
            view = viewParent;
        }
        rootView = (LinearLayout) view;
        iconView = rootView.findViewById(R.id.tk_quadatia_goods_item_icon);
        nameText = rootView.findViewById(R.id.tk_quadatia_goods_item_name);
        return this;
    }
    
    @Override
    public QuadatiaGoodsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_quadatia_goods_item);
    }
    
    @Override
    public QuadatiaGoodsItemBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }
    
    @Override
    public QuadatiaGoodsItemBinding inflate(
            LayoutInflater inflater,
            int resId,
            ViewGroup viewGroup
    ) {
        return inflate(inflater, resId, viewGroup, true);
    }
    
    @Override
    public QuadatiaGoodsItemBinding inflate(
            LayoutInflater inflater,
            int resId,
            ViewGroup viewGroup,
            boolean attachToRoot
    ) {
        View view = inflater.inflate(resId, viewGroup, attachToRoot);
        // The parent goes along as bindView's fallback, used only if inflate returned null.
        return bindView(view, viewGroup, 0);
    }
    
    @Override
    public int getViewType() {
        return 1;
    }
}
