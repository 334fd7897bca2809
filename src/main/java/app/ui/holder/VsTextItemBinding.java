/*
 * Binds a text list item: a LinearLayout root with a name text and a divider kept as a plain View.
 * Inflating steps through the overloads to LayoutInflater.inflate and then bindView, which caches
 * the root and both children.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

public final class VsTextItemBinding extends ViewBinder {
    
    public LinearLayout rootView;
    
    public TextView nameText;
    
    /**
     * Typed as a plain View, so only View methods such as setVisibility are available without a
     * cast.
     */
    public View divider;
    
    @Override
    public View getRootView() {
        return rootView;
    }
    
    @Override
    public VsTextItemBinding bindView(View view, View viewParent, int viewType) {
        if (view == null) {
            view = viewParent;
        }
        // A root that is not a LinearLayout fails this cast, including a parent used when view is
        // null.
        rootView = (LinearLayout) view;
        nameText = rootView.findViewById(R.id.layout_vs_text_item_name);
        divider = rootView.findViewById(R.id.layout_vs_text_item_divider);
        return this;
    }
    
    @Override
    public VsTextItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.layout_vs_text_item);
    }
    
    @Override
    public VsTextItemBinding inflate(LayoutInflater inflater, int resId) {
        // The null parent means the returned view is the layout's own root.
        return inflate(inflater, resId, null);
    }
    
    @Override
    public VsTextItemBinding inflate(LayoutInflater inflater, int resId, ViewGroup viewGroup) {
        return inflate(inflater, resId, viewGroup, true);
    }
    
    @Override
    public VsTextItemBinding inflate(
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
        return 1;
    }
}
